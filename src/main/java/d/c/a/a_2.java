package d.c.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public abstract class a_2 extends d.c.a.q.a_2 {

    @NonNull
    public abstract Set<Class<?>> b();

    /**
     * Returns null unless a subclass overrides it.
     */
    @Nullable
    public d.c.a.p.l.b_2 c() {
        return null;
    }
}
