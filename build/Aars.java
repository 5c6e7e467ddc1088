import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun-plugin: unpacks each AAR in a folder, puts its classes.jar and
 * libs/*.jar into a class folder and, given the project's folders, runs Debian's aapt to make R and
 * the resource package that Robolectric reads.
 * Arguments: AAR folder, class folder [, project folder, build folder].
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        List<String> resources = new ArrayList<>();
        // Insertion-ordered, so a package shared by two AARs appears once in --extra-packages, in
        // AAR sort order.
        Set<String> packages = new LinkedHashSet<>();
        try (Stream<Path> files = Files.list(aars)) {
            // Files.list promises no order; sorting fixes the order of the -S folders and the
            // packages on every run.
            for (Path aar : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".aar")).sorted()::iterator) {
                // Only a trailing .aar is removed: libs/appcompat.aar unpacks into libs/appcompat.
                Path dir = Paths.get(aar.toString().replaceAll("\\.aar$", ""));
                unzip(aar, dir);
                // Every jar lands in the same class folder with REPLACE_EXISTING, so a class found
                // in two jars comes from the one unpacked last.
                unzip(dir.resolve("classes.jar"), classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> jars = Files.list(libs)) {
                        for (Path jar : (Iterable<Path>) jars::iterator) {
                            unzip(jar, classes);
                        }
                    }
                }
                Path rTxt = dir.resolve("R.txt");
                // An AAR with no R.txt, or an empty one, is taken to have no resources, and its
                // manifest is never read.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                    // If the manifest has no package attribute, find() returns false and group(1)
                    // throws IllegalStateException, which stops the step.
                    m.find();
                    packages.add(m.group(1));
                    // AndroidX resources clash with the support library's: their R comes from these.
                    if (!m.group(1).startsWith("androidx.") && Files.isDirectory(dir.resolve("res"))) {
                        // Each library folder becomes its own -S pair after the project's, so the
                        // project's resources come first in the command.
                        resources.add("-S");
                        resources.add(dir.resolve("res").toString());
                    }
                }
            }
        }
        // With two arguments only the classes are unpacked; no R or resource package is made.
        if (args.length < 4) {
            return;
        }
        Path project = Paths.get(args[2]);
        Path target = Paths.get(args[3]);
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -f overwrites earlier output, and -m puts each R.java in a folder named after its
        // package under -J.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString()));
        aapt.addAll(resources);
        // --extra-packages makes aapt write an R class in each listed package as well, with the
        // same merged ids.
        aapt.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", r.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO passes aapt's output to the build log, and waitFor blocks until aapt exits.
        int exit = new ProcessBuilder(aapt).inheritIO().start().waitFor();
        if (exit != 0) {
            throw new IllegalStateException("aapt failed: " + exit);
        }
    }

    /**
     * A missing zip is skipped quietly, so an AAR without classes.jar passes.
     */
    private static void unzip(Path zip, Path into) throws IOException {
        if (!Files.exists(zip)) {
            return;
        }
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // normalize() followed by startsWith keeps an entry such as ../x from being
                // written outside into. Directory entries are skipped because createDirectories
                // makes each file's parents.
                if (!out.startsWith(into) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only up to the end of the current entry,
                // so the loop then moves to the next one.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
