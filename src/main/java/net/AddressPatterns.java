package net;

import java.util.regex.Pattern;

public final class AddressPatterns {
    // IPv6 (has a colon) or IPv4-like literals.
    public static final Pattern IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private AddressPatterns() {
    }
}
