package i0;

// Play Billing's BillingResult under the name the code gives it: a = response code (0 OK,
// 1 user canceled, ...), b = debug message.
public final class f {
    public final int a;
    public final String b;

    public f(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
