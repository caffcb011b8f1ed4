/*
 * Supplies an instance of its parent type whose a() override does nothing.
 */
package app.callbacks;

public final class EmptyCompletionListener extends d3.q_2.a_2
{
    @Override
    public void a()
    {
    }
}
