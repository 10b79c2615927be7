package d.c.a.p.l;

/**
 * Stand-in for the outside library's type (under its shrunk name) that the given d.c.a.a_2.c()
 * returns; that file needs nothing of it beyond the type.
 */
public interface b_2 {
}
