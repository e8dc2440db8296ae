package app.route.target;

public abstract class TargetBase {
    /**
     * The argument is accepted but never stored or read.
     */
    public TargetBase(s.x.c.f fVar) {
    }
}
