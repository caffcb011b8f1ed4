// Stand-in for ML Kit's TextRecognizerOptions (obfuscated name): the Latin-script recognizer,
// here Tesseract's English and Dutch models together.
package i9;

public final class a_2 {
    public static final a_2 c = new a_2("eng+nld");
    public final String languages;

    private a_2(String languages) {
        this.languages = languages;
    }
}
