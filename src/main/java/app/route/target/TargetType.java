package app.route.target;

public abstract class TargetType {
    public final int id;
    public final String name;

    /**
     * The third argument is ignored; only id and name are kept.
     */
    public TargetType(int i, String str, s.x.c.f fVar) {
        this.id = i;
        this.name = str;
    }
}
