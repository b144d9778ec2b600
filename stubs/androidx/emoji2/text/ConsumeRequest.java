package androidx.emoji2.text;

// Play Billing's ConsumeParams under the name the code gives it.
public final class ConsumeRequest {
    public String token;
}
