// Stand-in for ML Kit's Text result (obfuscated name): the recognized text.
package g9;

public final class a_2 {
    public final String a;

    public a_2(String text) {
        this.a = text;
    }
}
