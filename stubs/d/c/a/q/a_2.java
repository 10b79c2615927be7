package d.c.a.q;

/**
 * Stand-in for the outside library's type (under its shrunk name) that the given d.c.a.a_2
 * extends; that file needs nothing of it beyond the type.
 */
public abstract class a_2 {
}
