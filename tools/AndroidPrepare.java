/*
 * Prepares Android build inputs in three steps. First it unpacks each AAR under target/aars once,
 * pouring its jars into the shared classes directory and noting its res directory and manifest
 * package. Then it runs aapt only when a stamp built from the app's manifest, res, assets and
 * library res paths has changed. Finally it rewrites the test config on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by the pom in generate-sources (JDK source launcher): unpacks the AARs that
 * maven-dependency-plugin copied to target/aars (classes into target/classes, res and manifest
 * beside them), runs Debian's aapt to make R for the app and the library packages and the
 * resources apk, and writes Robolectric's test config.
 */
public class AndroidPrepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory; every other path is resolved under it.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar-unpacked");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of resDirs, so the -S order and the stamp stay the same from
            // run to run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The .done marker is created only after every jar is extracted, so a run that fails
            // midway unpacks that AAR again. A changed AAR that keeps its file name is not
            // unpacked again.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                // All jars share one classes directory, so a class name found in several jars
                // keeps the copy written last in sorted AAR order.
                for (Path jar : jarsOf(dir)) unzip(jar, classes);
                Files.createFile(dir.resolve(".done"));
            }
            if (Files.isDirectory(dir.resolve("res")) && nonEmpty(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute counts; the TreeSet drops duplicates and keeps
                // names sorted.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // The app's own package is dropped because aapt already makes its R from the -M manifest.
        packages.remove("com.cydador.judanbao");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // The stamp is two 40-character SHA-1 hex strings followed by the comma-joined library res
        // paths. Adding a library res directory changes it, but the contents of library res files
        // are not hashed.
        String stamp = digest(manifest, res) + digest(manifest, assets) + String.join(",", resDirs);
        Path stampFile = target.resolve("aapt.stamp");
        // aapt runs when the stamp file or apk is missing, or when the stored stamp differs.
        if (!(Files.exists(stampFile) && Files.exists(apk) && new String(Files.readAllBytes(stampFile), "UTF-8").equals(stamp))) {
            // Clearing rDir first stops R files of packages that are no longer present from
            // lingering.
            deleteTree(rDir);
            Files.createDirectories(rDir);
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString()));
            if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
            // aapt expects a colon-separated list here, for example "a.b:c.d", and writes an R
            // class for each package.
            if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // A failure throws before the stamp is written, so the next run retries.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
            // The project has its own com/cydador/judanbao/Manifest.java: aapt's copies go.
            try (Stream<Path> s = Files.walk(rDir)) {
                for (Path f : s.filter(f -> f.getFileName().toString().equals("Manifest.java")).collect(Collectors.toList())) Files.delete(f);
            }
            Files.write(stampFile, stamp.getBytes("UTF-8"));
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The stock manifest is given as the merged one. This file is rewritten even when aapt was
        // skipped.
        Files.write(config, ("android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.cydador.judanbao\n").getBytes("UTF-8"));
    }

    static boolean nonEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isPresent(); }
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then libs jars in directory-listing order.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Normalizing and then checking startsWith skips entries that would land outside
                // the target directory; META-INF entries are skipped as well.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String digest(Path manifest, Path res) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        List<Path> files = new ArrayList<>();
        if (Files.exists(manifest)) files.add(manifest);
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        }
        for (Path f : files) {
            // The path is hashed with the bytes, so renaming a file changes the digest as well.
            md.update(f.toString().getBytes("UTF-8"));
            md.update(Files.readAllBytes(f));
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order removes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
