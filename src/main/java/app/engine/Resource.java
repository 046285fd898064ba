package app.engine;

/**
 * A loaded resource that a Transformation takes and returns.
 */
public interface Resource {
}
