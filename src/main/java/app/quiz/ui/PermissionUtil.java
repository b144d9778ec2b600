/*
 * Static helpers for two checks. The first asks whether this app holds a permission, including its
 * app op, and the second checks whether a string carries a SHA1withRSA signature that verifies
 * against a public key built into the code. checkOpPermission first reads the runtime permission
 * state from the Context. It then maps the permission to an app op name and checks that op, so a
 * granted permission can still produce -2. verifySignature decodes the Base64 key and the Base64
 * signature, then verifies the signature over the data's bytes. Neither method keeps any state
 * between calls.
 */
package app.quiz.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import appops.AppOps;
import appops.AppOpsCompat;

public abstract class PermissionUtil {
    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkOpPermission(Context context, String permission) {
        // Both ids belong to this process, so the check covers this app itself and not a remote
        // caller.
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        // Only PERMISSION_DENIED stops here with -1; any other state goes on to the app-op check.
        int permissionState = context.checkPermission(permission, pid, uid);
        int returnValue = -1;
        if (permissionState != PackageManager.PERMISSION_DENIED) {
            // A null op name means the permission has no app op, and the result is 0 from the
            // permission state alone.
            String appOpString = AppOps.permissionToOp(permission);
            if (appOpString != null) {
                // If the Context reports no package name, the first package registered for this
                // uid is used instead; if there are none, the result is -1.
                if (packageName == null) {
                    String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                    if (packageNames == null || packageNames.length <= 0) {
                        return returnValue;
                    }
                    packageName = packageNames[0];
                }

                int op;
                // On Android 10 and later, for this uid and the context's own package, the op is
                // checked twice. The first check is for the Binder calling uid. Only if that is
                // MODE_ALLOWED is it checked again for this uid under the context's op package
                // name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
                    AppOpsManager appOpsManager = AppOpsCompat.getAppOpsManager(context);
                    op = AppOpsCompat.checkOpNoThrow(appOpsManager, appOpString, Binder.getCallingUid(), packageName);
                    if (op == AppOpsManager.MODE_ALLOWED) {
                        op = AppOpsCompat.checkOpNoThrow(appOpsManager, appOpString, uid, AppOpsCompat.getOpPackageName(context));
                    }
                } else {
                    // Older releases, or a package that is not the context's own, note the op as a
                    // proxy operation instead of only checking it.
                    AppOpsManager appOpsManager = AppOps.getSystemService(context, AppOpsManager.class);
                    op = AppOps.noteProxyOpNoThrow(appOpsManager, appOpString, packageName);
                }
                // Any mode other than MODE_ALLOWED, from either branch, maps to -2.
                if (op != AppOpsManager.MODE_ALLOWED) {
                    return -2;
                }
            }
            returnValue = 0;
        }

        return returnValue;
    }

    /**
     * Returns true only when signature is the Base64 form of a SHA1withRSA signature over
     * signedData that verifies against the embedded key. Empty data or an empty signature returns
     * false, and a key that cannot be parsed throws IOException.
     */
    public static boolean verifySignature(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgLHCFmXD9pPufKUod19GYlwElLw7mdZxK9d3KBwF6zPpPBDfN/4sYxkJLNJ6pSFl+Taa4GmVgzGGaU2XHbhRWgrwQDEIR9MLE7q8fVStV4YzylDCt+nmk2uw0Un5B4or2MpUmBYNanZTQ5Kf7MTb1q3sw/t9jMZXTsi+z71yPc/sV9jQJHZeLGy3sthNcZF9yHmpJYByBvqXH1Nnh+3AtYMRVmw81FRK6CLC2LzR7QmSMzpEPl3t5iexNDWG7gEtlDxR4BU6o3fIQUasl20eeb2iC7K/H4xGCdscbeDC2hcrFsHsmKvkW/7gNX+JSrr2oa7YDZ/vEupMIFB8oUOYcQIDAQAB")
            || TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey key;
        try {
            // The key text must be a Base64 X.509 public key encoding, which is the form
            // X509EncodedKeySpec accepts; the RSA KeyFactory turns it into a PublicKey.
            byte[] keyBytes = Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgLHCFmXD9pPufKUod19GYlwElLw7mdZxK9d3KBwF6zPpPBDfN/4sYxkJLNJ6pSFl+Taa4GmVgzGGaU2XHbhRWgrwQDEIR9MLE7q8fVStV4YzylDCt+nmk2uw0Un5B4or2MpUmBYNanZTQ5Kf7MTb1q3sw/t9jMZXTsi+z71yPc/sV9jQJHZeLGy3sthNcZF9yHmpJYByBvqXH1Nnh+3AtYMRVmw81FRK6CLC2LzR7QmSMzpEPl3t5iexNDWG7gEtlDxR4BU6o3fIQUasl20eeb2iC7K/H4xGCdscbeDC2hcrFsHsmKvkW/7gNX+JSrr2oa7YDZ/vEupMIFB8oUOYcQIDAQAB",
                Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            // A platform without an RSA provider is treated as unrecoverable and fails with an
            // unchecked exception.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String errorMessage = "Invalid key specification: " + e;
            // A malformed key is reported as IOException, the only checked exception the method
            // declares.
            throw new IOException(errorMessage);
        }

        byte[] signatureBytes;
        try {
            // android.util.Base64 throws IllegalArgumentException on bad input; here that counts
            // as a failed verification, not an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Base64 decoding failed.
            return false;
        }

        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(key);
            // getBytes() uses the platform default charset, so the signer must have encoded the
            // same text the same way.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
        } catch (SignatureException e) {
        }
        // InvalidKeyException and SignatureException are caught empty and reach this line, so both
        // are reported as a failed verification.
        return false;
    }
}
