/*
 * Supplies an instance of its parent type whose b() override ignores its argument.
 */
package app.callbacks;

public final class EmptyEventListener extends d3.c_2
{
    @Override
    public void b(d3.j_2 context)
    {
    }
}
