package res;

// ResourcesCompat (see ResourceDrawables) under the other name the code gives it.
public final class DrawableLoader extends ResourceDrawables {
}
