/*
 * Prepares the Android inputs that a plain Maven build lacks. It unpacks library AARs into one
 * classpath folder and one resource folder per library, and rewrites their resource XML into a
 * form aapt v1 accepts against the API-29 framework. It then runs aapt once over the app's and the
 * libraries' resources and writes each library package's R class from the ids aapt assigned. main
 * runs each step in turn, and readFrameworkNames must fill frameworkNames before any AAR is
 * unpacked, because rewrite checks every android: name against that set. Macro definitions pass
 * from rewrite through the shared MACROS map into a per-AAR file, which inlineMacros later merges
 * across all libraries.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * args: buildDir srcMainDir frameworkResApk.
 * 1. Each AAR in buildDir/aars: its classes.jar and libs/*.jar are unpacked into buildDir/classes (the classpath),
 *    its res/ is copied to buildDir/aar-res/NAME with the constructs Debian's aapt v1 and the API-29 framework
 *    can't read rewritten.
 * 2. aapt builds the app's resources with theirs: R.java, the resource apk Robolectric loads (assets included),
 *    and R.txt with the final ids.
 * 3. Each library package gets its R.java from its own R.txt, with the app's final ids.
 */
public class PrepareAndroid {
    /**
     * Set once by main from its three arguments and read by the other static methods, so none of
     * them works before main assigns these.
     */
    static Path build, srcMain, framework;
    /**
     * Each framework resource as "type/name", for example "attr/NAME", filled by
     * readFrameworkNames and looked up by rewrite.
     */
    static Set<String> frameworkNames = new HashSet<>();

    public static void main(String[] args) throws Exception {
        build = Paths.get(args[0]);
        srcMain = Paths.get(args[1]);
        framework = Paths.get(args[2]);
        Path aarDir = build.resolve("aars");
        Path classes = build.resolve("classes");
        Path resRoot = build.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(resRoot);
        readFrameworkNames();

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted so the libraries are unpacked and handed to aapt as -S folders in the same
            // order on every run, whatever order the directory listing gives.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            // The file name without ".aar" names the library's folder, so "foo.aar" lands in
            // aar-res/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = resRoot.resolve(name);
            Path stamp = out.resolve(".done");
            // The empty .done stamp makes unpacking incremental: an AAR is redone only when its
            // stamp is missing or older than the AAR. A skipped AAR keeps its earlier output,
            // including the classes it put into the shared classes folder.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                unpackAar(aar, out, classes);
                Files.write(stamp, new byte[0]);
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rTxt = out.resolve("R.txt");
            // Only a library with a non-empty R.txt and a manifest package attribute gets an R
            // class; AARs sharing a package share one list and so one merged R.java.
            if (Files.exists(manifest) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
                }
            }
            if (Files.isDirectory(out.resolve("res"))) {
                libRes.add(out.resolve("res"));
            }
        }

        // Runs only after every AAR is unpacked or skipped, since a file may use a macro that a
        // different library defines.
        inlineMacros(resRoot);
        Path gen = build.resolve("generated-sources/r");
        // Cleared on each run so no R.java survives for a library that is no longer in aars.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java into the package's folder tree under gen, and --auto-add-overlay
        // accepts resources that exist only in the library folders.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", srcMain.resolve("AndroidManifest.xml").toString(),
                "-S", srcMain.resolve("res").toString()));
        for (Path res : libRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(srcMain.resolve("assets"))) {
            cmd.add("-A");
            cmd.add(srcMain.resolve("assets").toString());
        }
        // -I resolves android: references against the framework apk, -F writes the resource apk,
        // and --output-text-symbols writes build/R.txt, which is read right after.
        cmd.addAll(List.of("-I", framework.toString(), "-J", gen.toString(),
                "-F", build.resolve("fio.ap_").toString(), "--output-text-symbols", build.toString()));
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> appSymbols = readSymbols(build.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            // The app's own package is skipped because aapt already wrote its R.java into gen.
            if (e.getKey().equals("com.braravia.fio")) {
                continue;
            }
            writeLibraryR(gen, e.getKey(), e.getValue(), appSymbols);
        }
    }

    /**
     * Reads every resource spec of the framework apk through aapt dump; a line "spec resource
     * 0x... android:attr/NAME" yields the key "attr/NAME".
     */
    static void readFrameworkNames() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString())
                .redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    frameworkNames.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        p.waitFor();
    }

    /**
     * Rebuilds out from scratch: code jars go into the shared classes folder, the manifest and
     * R.txt are copied as they are, and res files are copied with XML passed through rewrite.
     */
    static void unpackAar(Path aar, Path out, Path classes) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        // Emptied so that the macros.properties written below holds only this AAR's macros.
        MACROS.clear();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String n = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // classes.jar and every jar under libs/ merge into one classes folder; a class
                // path already present is overwritten by the later jar.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        unpackJar(in, classes);
                    }
                } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out.resolve(n), StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (n.startsWith("res/")) {
                    // For "res/values-v31/x.xml" the folder is "values-v31"; it decides the tooNew
                    // skip and which rewrite steps apply.
                    String dir = n.split("/")[1];
                    if (tooNew(dir)) {
                        continue;
                    }
                    Path target = out.resolve(n);
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        byte[] data = in.readAllBytes();
                        // Only XML is rewritten; images and other files are copied byte for byte.
                        if (n.endsWith(".xml")) {
                            data = rewrite(dir, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(target, data);
                    }
                }
            }
        }
        // Written even when empty, so an AAR skipped on a later run still offers its macros to
        // inlineMacros from disk.
        Properties macros = new Properties();
        macros.putAll(MACROS);
        try (OutputStream o = Files.newOutputStream(out.resolve("macros.properties"))) {
            macros.store(o, null);
        }
    }

    /** Inlines every library's macros into the library files that use them. */
    static void inlineMacros(Path resRoot) throws IOException {
        // All libraries' macros share one map; a name defined twice keeps whichever file is read
        // last, and Files.list gives no fixed order.
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> s = Files.list(resRoot)) {
            for (Path dir : s.collect(Collectors.toList())) {
                Path file = dir.resolve("macros.properties");
                if (Files.exists(file)) {
                    Properties p = new Properties();
                    try (InputStream in = Files.newInputStream(file)) {
                        p.load(in);
                    }
                    p.forEach((k, v) -> macros.put((String) k, (String) v));
                }
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(resRoot)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String xml = Files.readString(f);
            // Files without a macro use are left untouched, keeping their timestamps.
            if (!xml.contains("@macro/")) {
                continue;
            }
            // A value may itself be "@macro/b", so substitution repeats: a -> "@macro/b" ->
            // "@string/x" takes two passes. An unknown name stays in place through getOrDefault,
            // and the cap of five stops the loop from repeating on it.
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                xml = replaceAll(MACRO_REF, xml, m -> macros.getOrDefault(m.group(1), m.group()));
            }
            Files.writeString(f, xml);
        }
    }

    /**
     * Copies each file entry of a jar stream to the same relative path under classes, leaving out
     * the jar manifest, top-level META-INF .SF/.RSA/.DSA files and any module-info.class.
     */
    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        ZipEntry e;
        while ((e = jar.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.endsWith("module-info.class")) {
                continue;
            }
            Path target = classes.resolve(n);
            Files.createDirectories(target.getParent());
            // Files.copy reads only up to the end of the current entry, so the next getNextEntry
            // goes on with the following one.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A resource folder only for a platform newer than the API-29 framework aapt builds against. */
    static boolean tooNew(String dir) {
        // Only a -vNN qualifier at the very end counts: "values-v31" is skipped, while
        // "values-v21" and "drawable" are kept.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern ANDROID_REF = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");
    /**
     * DOTALL with the lazy .*? lets an element whose body spans lines match up to its own closing
     * tag.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern STYLEABLE_ANDROID = Pattern.compile("\\s*<attr\\s[^>]*?name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">(\\d+)%</dimen>");
    static final Map<String, String> MACROS = new HashMap<>();
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_]+)");
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** The newer resource constructs that aapt v1 with the API-29 framework rejects, written in a form it reads. */
    static String rewrite(String dir, String xml) {
        // <id name="x"/> (lifecycle >= 2.3) is <item type="id" name="x"/> to aapt v1.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Macros (aapt2 only) are dropped here and their uses inlined after every AAR is unpacked.
        Matcher mm = MACRO.matcher(xml);
        // <macro name="m">value</macro> is recorded as m -> trimmed value, then the element and
        // its leading whitespace are removed.
        while (mm.find()) {
            MACROS.put(mm.group(1), mm.group(2).trim());
        }
        xml = MACRO.matcher(xml).replaceAll("");
        // Styleable entries and style items for framework attrs newer than API 29 are dropped;
        // a format= on a framework attr in a styleable (constraintlayout 2.x) is dropped too.
        xml = replaceAll(STYLEABLE_ANDROID, xml, m -> frameworkNames.contains("attr/" + m.group(1))
                ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : "");
        xml = replaceAll(ITEM_ANDROID, xml, m -> frameworkNames.contains("attr/" + m.group(1)) ? m.group() : "");
        // Outside values folders, element attributes android:NAME that the framework lacks are
        // stripped, and android:id is always kept.
        if (!dir.startsWith("values")) {
            xml = replaceAll(ANDROID_ATTR, xml, m -> frameworkNames.contains("attr/" + m.group(1)) || m.group(1).equals("id")
                    ? m.group() : "");
        }
        // References to framework resources newer than API 29 (e.g. @android:color/system_*) take a plain value.
        xml = replaceAll(ANDROID_REF, xml, m -> frameworkNames.contains(m.group(1) + "/" + m.group(2)) ? m.group()
                : m.group(1).equals("color") ? "#FF808080" : m.group(1).equals("dimen") ? "0dp" : m.group());
        // Fraction dimens (material) are a float to aapt v1.
        xml = replaceAll(FRACTION_DIMEN, xml, m -> "<item name=\"" + m.group(1) + "\" format=\"float\" type=\"dimen\">"
                + Integer.parseInt(m.group(2)) / 100f + "</item>");
        if (dir.startsWith("layout")) {
            // Forward references (material >= 1.3) need a declaration in aapt v1.
            xml = xml.replaceAll("=\"@id/", "=\"@+id/");
        }
        return xml;
    }

    interface Replacer {
        String apply(Matcher m);
    }

    /**
     * Matcher.replaceAll with a computed replacement; quoteReplacement makes $ and \ in the
     * returned text literal, so such characters in a macro value or a kept match survive.
     */
    static String replaceAll(Pattern p, String s, Replacer r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** type/name -> value, from aapt's R.txt lines "int type name value" and "int[] styleable name { ... }". */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps an array whole: "int[] styleable Foo { a, b }" gives
            // "styleable/Foo" -> "int[] { a, b }", and "int attr bar ID" gives "attr/bar" -> "int
            // ID". Lines with fewer parts are skipped, and a repeated key keeps its last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                symbols.put(parts[1] + "/" + parts[2], parts[0] + " " + parts[3]);
            }
        }
        return symbols;
    }

    /**
     * Takes the names from the library's R.txt files but the values from the app's table, so the
     * library's ids match the resource apk aapt built; a name missing there even after the
     * fallback is left out.
     */
    static void writeLibraryR(Path gen, String pkg, List<Path> rTxts, Map<String, String> app) throws IOException {
        // TreeMaps order the nested classes by type and the fields by name, so the output is the
        // same on every run.
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String key : readSymbols(rTxt).keySet()) {
                String[] tn = key.split("/", 2);
                String value = app.get(key);
                if (value == null) {
                    // A styleable entry of a dropped framework attr reads the library's own attr of that name (lStar).
                    value = app.get(key.replace("_android_", "_"));
                }
                if (value == null) {
                    continue;
                }
                byType.computeIfAbsent(tn[0], k -> new TreeMap<>()).put(tn[1], value);
            }
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                String[] tv = f.getValue().split(" ", 2);
                // An array value "int[] { a, b }" is written as "new int[] { a, b }"; a plain int
                // keeps only its value.
                String value = tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1];
                sb.append("        public static final ").append(tv[0]).append(' ').append(f.getKey())
                        .append(" = ").append(value).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child before its parent, so each folder is already empty
            // when it is deleted; a missing path is left alone.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(q);
            }
        }
    }
}
