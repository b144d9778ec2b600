package androidx.emoji2.text;

// Play Billing's AcknowledgePurchaseParams under the name the code gives it: a = purchase token.
public final class q_2 {
    public String a;
}
