// The Android part of the Maven build, started by exec-maven-plugin in generate-sources (JDK only):
// 1. copies src/main/java, less the pom's left-out list, to target/generated-sources/app (what is compiled),
//    and drops the app's classes of an earlier build;
// 2. unpacks each AAR that maven-dependency-plugin copied: its classes to target/classes, its res/ for aapt2;
//    the served SmartRefreshLayout is built on the old support library, so its classes are moved onto AndroidX
//    as the Android build's Jetifier does (class names in the constant pool mapped, see SUPPORT_TO_ANDROIDX);
// 3. builds once target/android/framework-extra.apk: the public framework resources newer than API 29 that the
//    libraries reference, at android-all's ids (aapt v1, since aapt2 refuses package id 0x01);
// 4. links the app's and the libraries' resources with aapt2 into target/android/resources.ap_ (what Robolectric
//    loads) and writes R.java for the app package and for each library package from the linked ids.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each build step reads the static paths below, so copySources, unpackAars, frameworkExtra and
 * link work only after main has set them.
 */
public class AndroidBuild {
    /**
     * Framework package dumped by frameworkExtra and given as the first -I include to the link;
     * its dump decides which android-all fields are already covered.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * base is the project directory from args[0], target its target directory and android
     * target/android, which holds every generated Android artifact.
     */
    static Path base, target, android;

    /**
     * Expects args[0] the project directory, args[1] the android-all jar path, and any further
     * arguments as whitespace-separated lists of left-out source paths.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        Set<String> leftOut = new HashSet<>();
        // Several arguments and several names per argument are merged; for example "a/B.java
        // c/D.java" and " e/F.kt" give three entries, and an empty argument's single empty piece
        // is skipped.
        for (int i = 2; i < args.length; i++)
            for (String s : args[i].trim().split("\\s+")) if (!s.isEmpty()) leftOut.add(s);
        // Order matters: link needs the AAR list from unpackAars and the package built by
        // frameworkExtra.
        copySources(leftOut);
        List<Aar> aars = unpackAars();
        Path extra = frameworkExtra(args[1]);
        link(aars, extra);
    }

    static void copySources(Set<String> leftOut) throws IOException {
        Path src = base.resolve("src/main/java"), dst = target.resolve("generated-sources/app");
        // classes of files that are now left out must not linger from an earlier build
        deleteTree(target.resolve("classes/com/jaldavo"));
        deleteTree(target.resolve("classes/com/nlbn"));
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Relative path with forward slashes on every platform, so left-out entries are
                // written like "I/FileClickListener.java".
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (leftOut.contains(rel)) continue;
                wanted.add(dst.resolve(rel));
                // writeIfChanged leaves an identical copy untouched, so its modification time
                // stays and an incremental compile has no reason to redo it.
                writeIfChanged(dst.resolve(rel), Files.readAllBytes(p));
            }
        }
        // Only a warning is printed; a stale left-out name does not stop the build.
        for (String l : leftOut)
            if (!Files.exists(src.resolve(l))) System.out.println("left-out list names a missing file: " + l);
        // Any file in the copy that no longer has a wanted source, such as a deleted or newly
        // left-out one, is removed so it is not compiled; directories stay.
        if (Files.exists(dst))
            try (Stream<Path> s = Files.walk(dst)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.contains(p)) Files.delete(p);
            }
    }

    /**
     * One unpacked library: name is the file name without .aar, pkg the manifest package (null
     * without one), and res and rtxt the paths its res/ and R.txt would have, which may not exist.
     */
    static class Aar { String name, pkg; Path res, rtxt; }

    /**
     * Reads every file in target/android/aars, not only names ending in .aar; a missing aars
     * directory makes Files.list throw NoSuchFileException.
     */
    static List<Aar> unpackAars() throws IOException {
        List<Aar> out = new ArrayList<>();
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> files;
        // Sorted so the unpack order, and thus which library wins when two write the same class
        // path, is the same on every run.
        try (Stream<Path> s = Files.list(android.resolve("aars"))) { files = s.sorted().collect(Collectors.toList()); }
        for (Path aarFile : files) {
            Aar a = new Aar();
            a.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aar").resolve(a.name);
            Path stamp = dir.resolve(".unpacked");
            a.res = dir.resolve("res");
            a.rtxt = dir.resolve("R.txt");
            // Unpacks again when the .unpacked stamp is missing or older than the AAR. The stamp
            // is written only after a full unpack, so a failed run unpacks again next time.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aarFile)) < 0) {
                // Cleared first because the copies below use Files.copy without REPLACE_EXISTING
                // and would fail on a file left from before.
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aarFile.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Jars go straight into the shared target/classes, and only AARs named
                        // refresh-* have their class names rewritten.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes, a.name.startsWith("refresh-")); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path p = dir.resolve(n);
                            Files.createDirectories(p.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, p); }
                        }
                    }
                }
                // Macros are expanded in the unpacked copy before link's aapt2 compile reads it.
                if (Files.exists(a.res)) expandMacros(a.res);
                Files.write(stamp, new byte[0]);
            }
            // The package comes from the first package="..." in the manifest text. It names the
            // library's R class in link, and an AAR without it gets no R.java of its own.
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) a.pkg = m.group(1);
            }
            out.add(a);
        }
        return out;
    }

    /**
     * Copies every file entry of one jar under classes at its entry path, replacing what is there;
     * the caller's try closes the stream underneath zin.
     */
    static void unpackJar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips the jar manifest, signature files and module-info.class, which several jars
            // would write to the same paths in the one shared classes tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")
                    || n.endsWith("module-info.class")) continue;
            Path p = classes.resolve(n);
            Files.createDirectories(p.getParent());
            // Class files are read whole because jetify needs the complete constant pool; other
            // entries stream straight to disk.
            if (jetify && n.endsWith(".class")) Files.write(p, jetify(zin.readAllBytes()));
            else Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // The support-library classes the served SmartRefreshLayout uses, and their AndroidX (and Material) names.
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    // Rewrites the class names in a class file's constant pool (its UTF-8 entries: names, descriptors,
    // signatures); nothing else in the file refers to them by byte offset, so the rest is copied as it is.
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the 4-byte magic number, then the minor and major versions of 2 bytes each, as
        // two ints.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // constant_pool_count is one more than the number of slots, and entries sit at indices 1
        // to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Group 1 is the package part after android/support/ and group 2 the simple class name.
        // Annotation classes move by package alone; all others move only through
        // SUPPORT_TO_ANDROIDX.
        Pattern name = Pattern.compile("android/support/(annotation/|[a-z0-9/]+/)([A-Za-z0-9_]+)");
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is CONSTANT_Utf8. readUTF and writeUTF use the class file's own 2-byte length
            // and modified UTF-8, so a rewritten name gets a correct new length.
            if (tag == 1) {
                String utf = in.readUTF();
                // For example, "Landroid/support/annotation/NonNull;" becomes
                // "Landroidx/annotation/NonNull;". "android/support/v4/view/ViewCompat$1" matches
                // up to ViewCompat, which becomes androidx/core/view/ViewCompat and keeps its $1.
                // A name not in the map stays as it is.
                out.writeUTF(name.matcher(utf).replaceAll(m -> Matcher.quoteReplacement(m.group(1).equals("annotation/")
                        ? "androidx/annotation/" + m.group(2) : SUPPORT_TO_ANDROIDX.getOrDefault(m.group(), m.group()))));
                continue;
            }
            // Body sizes of the other tags per the class-file format: 7 Class holds a 2-byte
            // index, 15 MethodHandle a 1-byte kind plus a 2-byte index, and 5 Long 8 bytes. An
            // unknown tag stops with IOException rather than misreading the rest.
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("constant pool tag " + tag);
            };
            out.write(in.readNBytes(size));
            // Long and double take two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) { i++; }
        }
        // Everything after the pool (access flags, fields, methods, attributes) is copied
        // unchanged.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    // aapt2 2.19 does not know <macro>: put each macro's value where it is used and drop the definitions.
    static void expandMacros(Path res) throws IOException {
        // Macros from every XML file under this res are pooled into one map, and a name defined
        // twice keeps the value found last in walk order.
        Map<String, String> macros = new HashMap<>();
        // Matches only a definition whose value has no markup, together with its leading
        // whitespace, so removing it also drops the line break before it.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : files) {
            Matcher m = def.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Nothing is rewritten when no macro is defined.
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : files) {
            String s = Files.readString(p), t = def.matcher(s).replaceAll("");
            // Up to five passes resolve macros that use other macros: with a = @macro/b and b =
            // @string/x, the second pass reaches @string/x. An unknown name stays as written, so
            // the loop then runs all five passes.
            for (int i = 0; i < 5 && use.matcher(t).find(); i++)
                t = use.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            // A file is written only when a definition was removed or a use replaced.
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    /**
     * Returns the existing apk when present, so a change to android-all or the framework takes
     * effect only after target/android/framework-extra.apk is deleted.
     */
    static Path frameworkExtra(String androidAll) throws Exception {
        Path apk = android.resolve("framework-extra.apk");
        if (Files.exists(apk)) return apk;
        Map<String, Integer> typeIds = new HashMap<>();
        Set<String> present = new HashSet<>();
        // For a dump line "resource 0x01040abc string/foo", string/foo is marked present and
        // string's type id is recorded as 0x04.
        Matcher m = Pattern.compile("resource 0x01([0-9a-f]{2})[0-9a-f]{4} ([a-z]+)/(\\S+)").matcher(run(null, "aapt2", "dump", "resources", FRAMEWORK));
        while (m.find()) {
            present.add(m.group(2) + "/" + m.group(3));
            typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16));
        }
        Path dir = android.resolve("framework-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        int count = 0;
        // Parent is the platform loader, so the android.R classes come from the android-all jar
        // and not from the build's own class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            for (String type : new String[]{"attr", "id", "string", "dimen", "color", "integer", "bool", "drawable"}) {
                // Each listed type must exist as android.R$<type> in android-all, or
                // ClassNotFoundException stops the build.
                Class<?> c = Class.forName("android.R$" + type, true, cl);
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    String n = f.getName();
                    // A field is kept only when the framework lacks the name and its type byte
                    // equals the framework's id for that type. A field 0x01040abc of a type held
                    // at 0x04 passes; a type absent from the dump gives -1 and every field of it
                    // is skipped.
                    if (present.contains(type + "/" + n) || ((id >> 16) & 0xff) != typeIds.getOrDefault(type, -1)) continue;
                    switch (type) {
                        case "attr": values.append("<attr name=\"").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "id": values.append("<item type=\"id\" name=\"").append(n).append("\"/>\n"); break;
                        case "string": values.append("<string name=\"").append(n).append("\"></string>\n"); break;
                        case "dimen": values.append("<dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
                        case "integer": values.append("<integer name=\"").append(n).append("\">0</integer>\n"); break;
                        case "bool": values.append("<bool name=\"").append(n).append("\">false</bool>\n"); break;
                        // color and drawable both get an opaque black color value.
                        default: values.append("<").append(type).append(" name=\"").append(n).append("\">#ff000000</").append(type).append(">\n");
                    }
                    // public.xml pins each resource to android-all's own id, so a field 0x01040abc
                    // is declared with id="0x01040abc".
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
                    count++;
                }
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        // The manifest package is android, so the resources land in the android namespace that
        // library resources reference.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // aapt v1 packages the two value files into the apk, and -f overwrites an existing output.
        run(null, "aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        System.out.println("framework-extra.apk: " + count + " resources");
        return apk;
    }

    /**
     * aapt2 link gets the app manifest, the framework and extra apks as includes, and each AAR's
     * compiled res plus the app's res as inputs. It writes resources.ap_ and R.txt, and the R.java
     * files are then written from that R.txt.
     */
    static void link(List<Aar> aars, Path extra) throws Exception {
        Path compiled = android.resolve("compiled");
        Files.createDirectories(compiled);
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", android.resolve("resources.ap_").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", extra.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", android.resolve("R.txt").toString(),
                "--min-sdk-version", "23", "--target-sdk-version", "34"));
        Path assets = base.resolve("src/main/assets");
        // -A adds assets only when src/main/assets exists.
        if (Files.exists(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Aar a : aars) {
            if (!Files.exists(a.res)) continue;
            Path zip = compiled.resolve(a.name + ".zip");
            // Compiled again only when the zip is missing or older than the AAR's .unpacked stamp,
            // as after a fresh unpack.
            if (!Files.exists(zip) || Files.getLastModifiedTime(zip).compareTo(Files.getLastModifiedTime(a.res.resolveSibling(".unpacked"))) < 0)
                run(null, "aapt2", "compile", "--dir", a.res.toString(), "-o", zip.toString());
            // AAR inputs follow the sorted unpack order and the app's zip comes last. With -R the
            // last conflicting resource takes precedence, so the app's own resources override the
            // libraries'.
            cmd.add("-R"); cmd.add(zip.toString());
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.exists(appRes)) {
            Path zip = compiled.resolve("zz-app.zip");
            // The app's resources are compiled on every run, with no staleness check, after the
            // old zip is deleted.
            Files.deleteIfExists(zip);
            run(null, "aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString());
            cmd.add("-R"); cmd.add(zip.toString());
        }
        // run throws with aapt2's output when the link fails, ending the build before any R.java
        // is written.
        run(null, cmd.toArray(new String[0]));

        // R.txt lines: "int type name 0x7f..." or "int[] styleable name { ... }"
        List<String> symbols = Files.readAllLines(android.resolve("R.txt"));
        Path rDir = target.resolve("generated-sources/r");
        Set<Path> written = new HashSet<>();
        // The app's R holds every linked symbol, since the filter is null.
        written.add(writeR(rDir, "com.jaldavo.all.documentreader.documentapp", symbols, null));
        // Sorted by package so R.java generation runs in a fixed order; AARs that share a package
        // merge their symbol sets.
        Map<String, Set<String>> libraries = new TreeMap<>();
        for (Aar a : aars) {
            if (a.pkg == null || !Files.exists(a.rtxt)) continue;
            Set<String> own = libraries.computeIfAbsent(a.pkg, k -> new HashSet<>());
            // Keeps "type name" from each R.txt line, so "int string app_name 0x7f..." gives
            // "string app_name". The library's own values are ignored because the ids come from
            // the app-wide link.
            for (String l : Files.readAllLines(a.rtxt)) { String[] p = l.split(" "); if (p.length > 2) own.add(p[1] + " " + p[2]); }
        }
        // A library whose R.txt yields no usable lines gets no R.java.
        for (Map.Entry<String, Set<String>> e : libraries.entrySet())
            if (!e.getValue().isEmpty()) written.add(writeR(rDir, e.getKey(), symbols, e.getValue()));
        // R.java files not written this run, such as one for a library no longer present, are
        // deleted; their directories stay.
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!written.contains(p)) Files.delete(p);
        }
    }

    /**
     * Filters the linked symbols to those named in only (all when only is null) and writes one
     * nested class per type, with types sorted by name.
     */
    static Path writeR(Path rDir, String pkg, List<String> symbols, Set<String> only) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : symbols) {
            // Split into at most four parts so a styleable array's brace list, which contains
            // spaces, stays whole in p[3].
            String[] p = l.split(" ", 4);
            if (p.length < 4 || (only != null && !only.contains(p[1] + " " + p[2]))) continue;
            // "int[] styleable Foo { 0x7f010000, 0x7f010001 }" becomes "public static final int[]
            // Foo = new int[] { 0x7f010000, 0x7f010001 };" inside class styleable, and an int line
            // keeps its hex value as written.
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                    .append(p[0].equals("int[]") ? "final int[] " : "final int ").append(p[2]).append(" = ")
                    .append(p[0].equals("int[]") ? p[3].replace("{", "new int[] {") : p[3]).append(";\n");
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, b) -> r.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
        r.append("}\n");
        // Path from the package, so a.b.c gives rDir/a/b/c/R.java; the returned path lets link
        // keep this file.
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        writeIfChanged(f, r.toString().getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static void writeIfChanged(Path p, byte[] data) throws IOException {
        // An identical file is left untouched so its timestamp does not trigger a recompile.
        if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), data)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their directory, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String run(Path dir, String... cmd) throws Exception {
        // stderr is merged into stdout, so one read drains all output and the child cannot block
        // on a second full pipe. Every call here passes a null dir, so commands run in the current
        // directory.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (dir != null) pb.directory(dir.toFile());
        Process pr = pb.start();
        // Output is read to the end before waitFor and returned; frameworkExtra parses it for the
        // resource dump.
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit throws with the whole command line and its combined output.
        if (pr.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }
}
