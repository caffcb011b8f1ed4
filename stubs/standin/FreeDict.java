// Stand-in engine for the translation service and on-device model: reads Debian's FreeDict
// dictionaries (dict-freedict-eng-nld, dict-freedict-nld-eng) from /usr/share/dictd.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class FreeDict {
    private static final String DIR = "/usr/share/dictd/";
    private static final String B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final Pattern WORD = Pattern.compile("\\p{L}[\\p{L}\\p{N}'’-]*");
    private static final Map<String, FreeDict> CACHE = new HashMap<>();

    // lower-case headword -> senses of all its entries, in dictionary order
    private final Map<String, List<String>> senses = new HashMap<>();

    /** The dictionary for a language pair given as ISO codes ("en", "nl"); loaded once. */
    public static synchronized FreeDict get(String from, String to) throws IOException {
        String name = "freedict-" + new Locale(from).getISO3Language() + "-" + new Locale(to).getISO3Language();
        FreeDict d = CACHE.get(name);
        if (d == null) {
            d = new FreeDict(name);
            CACHE.put(name, d);
        }
        return d;
    }

    private FreeDict(String name) throws IOException {
        byte[] dict;
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(DIR + name + ".dict.dz"))) {
            dict = in.readAllBytes();
        }
        for (String line : Files.readAllLines(Paths.get(DIR + name + ".index"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length != 3 || f[0].startsWith("00database")) continue;
            String entry = new String(dict, number(f[1]), number(f[2]), StandardCharsets.UTF_8);
            // entry: "headword /pronunciation/" then one line of comma-separated senses or "1. ..." lines
            String[] lines = entry.split("\n");
            // the index folds headwords (drops hyphens, "?"), so the key comes from the entry itself
            String head = clean(lines[0].replaceFirst("\\s*/[^/]*/$", "")).toLowerCase(Locale.ROOT);
            List<String> list = senses.computeIfAbsent(head, k -> new ArrayList<>());
            LinkedHashSet<String> all = new LinkedHashSet<>(list);
            for (int i = 1; i < lines.length; i++) {
                String s = lines[i].replaceFirst("^\\d+\\.\\s*", "").replaceAll("\\([^)]*\\)", "");
                for (String sense : s.split(",")) {
                    if (!sense.isBlank()) all.add(clean(sense.trim()));
                }
            }
            list.clear();
            list.addAll(all);
        }
    }

    private static int number(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) n = n * 64 + B64.indexOf(s.charAt(i));
        return n;
    }

    // The data writes Dutch "ij" as one ligature letter and hyphens as U+2010.
    private static String clean(String s) {
        return s.replace("ĳ", "ij").replace("Ĳ", "IJ").replace('‐', '-');
    }

    /** Every sense of one word or headword phrase (empty when unknown). */
    public List<String> senses(String word) {
        List<String> list = senses.get(word.trim().toLowerCase(Locale.ROOT));
        return list == null ? new ArrayList<>() : list;
    }

    /** Word by word with each word's first sense; unknown words and everything between words
     *  are kept, an initial capital carries over. Null when no word is known. */
    public String translate(String text) {
        StringBuilder out = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int last = 0;
        boolean known = false;
        while (m.find()) {
            String word = m.group();
            List<String> list = senses(word);
            String t = word;
            if (!list.isEmpty()) {
                known = true;
                t = list.get(0);
                if (Character.isUpperCase(word.charAt(0))) t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
            }
            out.append(text, last, m.start()).append(t);
            last = m.end();
        }
        return known ? out.append(text.substring(last)).toString() : null;
    }
}
