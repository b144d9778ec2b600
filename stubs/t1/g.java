package t1;

// A static int of Guava's, under the name the code gives it; the code reads it to no use.
public final class g {
    public static int b;
}
