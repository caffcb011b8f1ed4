/*
 * Exercises library classes bundled with the app, one at a time. The hostname verifier and chain
 * cleaner run against certificates generated during the test. The bound-statement pool and
 * statement cache run against an in-memory SQLite database. The startup initializer's dependency
 * order and the on-device translator factory are checked as well. cert and session build the TLS
 * inputs, while Init and its subclasses record their creation order in CREATED.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.*;
import android.os.*;

import app.startup.*;
import app.translate.*;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.*;
import java.security.cert.*;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import javax.security.auth.x500.X500Principal;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import net.evvavel.*;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;
import sqlframework.SqlStatement;
import sqlite.*;

public class LibraryPiecesTest extends AppTestBase {
    /**
     * Filled in creation order by Init.create; the test that reads it clears it first.
     */
    static final List<String> CREATED = new ArrayList<>();

    /**
     * One key pair can sign several certificates, as the long chain below reuses ik.
     */
    static KeyPair key() throws Exception {
        return KeyPairGenerator.getInstance("EC").generateKeyPair();
    }

    /** A real X.509 certificate CN=subject signed by the issuer's key. */
    static X509Certificate cert(String subject, KeyPair own, String issuer, KeyPair signer, GeneralName... sans) throws Exception {
        X509V3CertificateGenerator g = new X509V3CertificateGenerator();
        // nanoTime keeps the serial numbers distinct between certificates built in one test.
        g.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        g.setSubjectDN(new X500Principal("CN=" + subject));
        g.setIssuerDN(new X500Principal("CN=" + issuer));
        // Validity runs from the epoch to far in the future, so no certificate is out of date when
        // checked.
        g.setNotBefore(new Date(0));
        g.setNotAfter(new Date(4_000_000_000_000L));
        g.setPublicKey(own.getPublic());
        g.setSignatureAlgorithm("SHA256withECDSA");
        // Subject alternative names are added only when some are given, as a non-critical
        // extension.
        if (sans.length > 0) g.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(sans));
        byte[] der = g.generate(signer.getPrivate()).getEncoded();
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /**
     * Every call on the proxy returns the given peers as a Certificate[], or throws
     * SSLPeerUnverifiedException when none are given.
     */
    static SSLSession session(Object... peer) {
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class}, (p, m, a) -> {
            if (peer.length == 0) throw new SSLPeerUnverifiedException("no peer");
            return Arrays.copyOf(peer, peer.length, Certificate[].class);
        });
    }

    @Test
    public void hostnameVerifierMatchesDnsWildcardAndIpNames() throws Exception {
        KeyPair k = key();
        X509Certificate c = cert("cn.test", k, "cn.test", k, new GeneralName(GeneralName.dNSName, "www.example.com"),
                new GeneralName(GeneralName.dNSName, "*.Example.org"), new GeneralName(GeneralName.iPAddress, "10.0.0.1"));
        CertHostnameVerifier v = CertHostnameVerifier.INSTANCE;
        // Matching ignores case and a trailing dot. The wildcard covers exactly one label, so
        // 'a.example.org' matches.
        for (String host : new String[] {"www.example.com", "WWW.Example.COM.", "a.example.org", "10.0.0.1"}) assertTrue(host, v.verify(host, session(c)));
        // 'x.a.example.org' and 'example.org' miss the one-label wildcard, and 'cn.test' appears
        // only in the CN, so none of these match.
        for (String host : new String[] {"example.com", "x.a.example.org", "example.org", "10.0.0.2", "cn.test", ".www.example.com"}) assertFalse(host, v.verify(host, session(c)));
        // A session with no peer certificates yields false instead of an exception.
        assertFalse(v.verify("www.example.com", session()));
        // The IP name comes first, then the DNS names in certificate order.
        assertEquals(Arrays.asList("10.0.0.1", "www.example.com", "*.Example.org"), CertHostnameVerifier.getAllSubjectAltNames(c));
    }

    @Test
    public void chainCleanerBuildsPathToTrustedRootOnly() throws Exception {
        KeyPair rk = key(), ik = key(), lk = key(), ok = key();
        // root is self-signed, inter is signed by root and leaf by inter; 'other' is an unrelated
        // self-signed certificate mixed into the peer list.
        X509Certificate root = cert("root", rk, "root", rk), inter = cert("inter", ik, "root", rk), leaf = cert("leaf", lk, "inter", ik);
        X509Certificate other = cert("other", ok, "other", ok);
        List<?> peer = Arrays.asList(leaf, other, inter);
        // Trusting root gives leaf, inter, root, with 'other' dropped; trusting inter, the path
        // ends at inter; trusting only 'other', no path exists and the call throws.
        assertEquals(Arrays.asList(leaf, inter, root), new CertChainCleaner(new TrustedCertIndex(root)).b("h", peer));
        assertEquals(Arrays.asList(leaf, inter), new CertChainCleaner(new TrustedCertIndex(inter)).b("h", peer));
        assertThrows(SSLPeerUnverifiedException.class, () -> new CertChainCleaner(new TrustedCertIndex(other)).b("h", peer));
        // leaf, nine intermediates, root: longer than the cleaner walks
        List<Object> longChain = new ArrayList<>();
        // Each certificate is inserted at the front from c9 down to c1. c9 is signed by root with
        // rk, and every other ci by c(i+1) with ik. leaf, signed by c1, ends up first.
        for (int i = 9; i > 0; i--) longChain.add(0, cert("c" + i, ik, i == 9 ? "root" : "c" + (i + 1), i == 9 ? rk : ik));
        longChain.add(0, cert("leaf", lk, "c1", ik));
        SSLPeerUnverifiedException e = assertThrows(SSLPeerUnverifiedException.class, () -> new CertChainCleaner(new TrustedCertIndex(root)).b("h", longChain));
        assertTrue(e.getMessage().startsWith("Certificate chain too long"));
    }

    @Test
    public void boundStatementPoolReusesSmallestFittingAndTrims() {
        // The pool is static, so it is cleared before counting.
        BoundStatement.pool.clear();
        // obtain(3) takes the smallest pooled capacity that fits, 4, and removes it, leaving 2 and
        // 8.
        for (int n : new int[] {2, 4, 8}) new BoundStatement(n).release();
        BoundStatement s = BoundStatement.obtain(3, "q");
        assertEquals(4, s.capacity);
        assertEquals(3, s.bindCount);
        assertEquals("[2, 8]", BoundStatement.pool.keySet().toString());
        // Nothing pooled fits 9, so a new statement of exactly 9 is made.
        assertEquals(9, BoundStatement.obtain(9, "q").capacity);
        // Releasing capacities 10 to 23 leaves ten entries in the pool: 2, 8 and 10 through 17;
        // later releases are not kept.
        for (int n = 10; n < 24; n++) new BoundStatement(n).release();
        assertEquals("[2, 8, 10, 11, 12, 13, 14, 15, 16, 17]", BoundStatement.pool.keySet().toString());
    }

    @Test
    public void statementCacheSharesOneStatementAndBindsIntoRealDatabase() throws Exception {
        // A null name gives an in-memory database, and onCreate adds the word table.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, null, null, 1) {
            public void onCreate(SQLiteDatabase db) { db.execSQL("CREATE TABLE word (id INTEGER, text TEXT)"); }
            public void onUpgrade(SQLiteDatabase db, int a, int b) { }
        };
        StatementCache cache = new StatementCache(new Database(helper)) {
            public String getSql() { return "INSERT INTO word VALUES (?, ?)"; }
        };
        // acquire throws IllegalStateException on the test's own thread, so the cache is used from
        // a worker thread below.
        assertThrows(IllegalStateException.class, cache::acquire);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            // While 'shared' is held, each acquire makes a new statement. Once 'shared' is
            // released, the next acquire returns it again.
            SqlStatement shared = cache.acquire(), fresh = cache.acquire();
            assertNotSame(shared, fresh);
            cache.release(fresh);
            assertNotSame(shared, cache.acquire());
            cache.release(shared);
            assertSame(shared, cache.acquire());
            BoundStatement args = BoundStatement.obtain(2, cache.getSql());
            args.bindLong(1, 7);
            args.bindString(2, "huis");
            args.bindTo(shared);
            shared.delegate.executeInsert();
            // Only the second argument is set to NULL, so the second insert keeps 7 and stores
            // NULL text.
            args.bindNull(2);
            args.bindTo(fresh);
            fresh.delegate.executeInsert();
            return null;
        }).get();
        worker.shutdown();
        // ifnull shows the NULL text as '-', giving '7:huis' then '7:-' in rowid order.
        try (android.database.Cursor cur = helper.getReadableDatabase().rawQuery("SELECT id || ':' || ifnull(text, '-') FROM word ORDER BY rowid", null)) {
            assertEquals(2, cur.getCount());
            cur.moveToNext();
            assertEquals("7:huis", cur.getString(0));
            cur.moveToNext();
            assertEquals("7:-", cur.getString(0));
        }
        helper.close();
    }

    /**
     * Each initializer records its simple class name when created, returns the context, and
     * reports the classes given to its constructor as its dependencies.
     */
    public abstract static class Init implements ComponentInitializer {
        final List<Class<?>> deps;
        Init(Class<?>... deps) { this.deps = Arrays.asList(deps); }
        public Object create(Context c) { CREATED.add(getClass().getSimpleName()); return c; }
        public List dependencies() { return deps; }
    }

    /**
     * A needs B and C, B needs C, and C needs nothing; X and Y need each other, which forms a
     * cycle.
     */
    public static class A extends Init { public A() { super(B.class, C.class); } }
    public static class B extends Init { public B() { super(C.class); } }
    public static class C extends Init { public C() { } }
    public static class X extends Init { public X() { super(Y.class); } }
    public static class Y extends Init { public Y() { super(X.class); } }

    /**
     * Every given name maps to 'androidx.startup'. The extra String entry has another value and
     * must be ignored.
     */
    static Bundle startup(String... names) {
        Bundle b = new Bundle();
        for (String n : names) b.putString(n, "androidx.startup");
        b.putString(String.class.getName(), "other");
        return b;
    }

    @Test
    public void appInitializerRunsDependenciesFirstOnceAndCatchesCycles() {
        CREATED.clear();
        AppInitializer init = new AppInitializer(context);
        init.discoverInitializers(startup(A.class.getName(), B.class.getName()));
        // Each initializer is created once and dependencies come first: C is reached twice and B
        // is also named directly, yet the order is C, B, A.
        assertEquals(Arrays.asList("C", "B", "A"), CREATED);
        assertEquals(3, init.mInitialized.size());
        // The cycle comes out as nested InitializationExceptions; the loop unwraps them to the
        // innermost one, whose cause reports the cycle.
        InitializationException e = assertThrows(InitializationException.class, () -> new AppInitializer(context).discoverInitializers(startup(X.class.getName())));
        while (e.getCause() instanceof InitializationException) e = (InitializationException) e.getCause();
        assertTrue(e.getCause().getMessage().contains("Cycle detected"));
        // An unknown class name also ends in an InitializationException.
        assertThrows(InitializationException.class, () -> new AppInitializer(context).discoverInitializers(startup("no.such.Init")));
    }

    @Test
    public void translatorFactoryTranslatesOnDeviceAndSharesEngine() {
        // The asserts check three things. A second en-to-nl translator shares t.t.get() with the
        // first and raises b by one. Closing it lowers b again. An nl-to-en translator gets a
        // different t.t.get().
        TranslatorImpl t = TranslatorFactory.createTranslator(new TranslatorOptions("en", "nl"));
        int users = t.t.get().b.get();
        TranslatorImpl u = TranslatorFactory.createTranslator(new TranslatorOptions("en", "nl"));
        assertSame(t.t.get(), u.t.get());
        assertEquals(users + 1, t.t.get().b.get());
        u.close();
        assertEquals(users, t.t.get().b.get());
        h5.b0_2<String> result = t.q("house");
        // The main looper is idled so that the translation of 'house' completes before m() is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("huis", result.m());
        assertNotSame(t.t.get(), TranslatorFactory.createTranslator(new TranslatorOptions("nl", "en")).t.get());
        // The storage key is a fixed prefix joined to the language. Equality compares the language
        // text, not the String instance.
        ModelKey nl = new ModelKey("nl");
        assertEquals("COM.GOOGLE.BASE_TRANSLATE:nl", nl.toStorageKey());
        assertTrue(new HashSet<>(Collections.singleton(nl)).contains(new ModelKey(new String("nl"))));
        assertNotEquals(nl, new ModelKey("en"));
    }
}
