/*
 * Unpacks the AARs listed in aar-main.txt and aar-test.txt, copies their jar contents into the
 * class directories, rewrites their resource folders for aapt v1, runs aapt on the app and library
 * resources together, then turns the app's R.java into a base that small per-library R classes
 * extend. run drives every step in a fixed order. Archives are unpacked before their res folders
 * are copied, macros from all libraries are collected before any file is normalized, and
 * frameworkAttrs and macros must be set before normalizeTree reads them. The rewrites, rewriteLog
 * and extractedFiles fields fill up over the run. A stamp holding the fingerprint of all inputs
 * lets a later run with unchanged inputs return at once.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android side of the Maven build, run in generate-sources with the JDK's source launcher
 * ({@code java tools/AndroidResources.java <basedir> <build-dir> <local-repo>}). Besides the JDK
 * it needs only Debian's aapt (v1) and android-framework-res.
 *
 * <ol>
 *   <li>Unpacks every AAR that maven-dependency-plugin listed (Maven resolves AARs but never puts
 *       them on a class path) and extracts their classes.jar and libs/*.jar into target/classes;
 *       test-scope AARs go to target/test-classes.
 *   <li>Copies each AAR's res/ in class-path order (a library before the libraries it depends on,
 *       so the first -S wins as in Gradle's merge), leaving out folders qualified for an API level
 *       above the framework-res.apk aapt links against (-v30 and up for Debian's Android 10 one),
 *       and rewrites the aapt2-only constructs that aapt v1 rejects; see {@link #normalizeValues}
 *       and {@link #normalizeXml}. Every rewrite is counted and printed.
 *   <li>Runs {@code aapt package} on src/main/res plus all library res folders: the app's R.java
 *       and target/resources.ap_ (the binary resource APK Robolectric loads).
 *   <li>Writes a small R.java for every library package that uses its own R (non-empty R.txt): each
 *       nested class extends the app's, so library code resolves the app's final ids through the
 *       JVM's field look-up instead of compiling 30 full copies of R.
 * </ol>
 *
 * <p>Environment: AAPT (default aapt), FRAMEWORK_RES (default
 * /usr/share/android-framework-res/framework-res.apk), MAX_RES_API (default 29), COMPILE_SDK
 * (default 35, the android-all API level, only for a warning), ANDROID_RES_VERBOSE=true to list
 * every rewrite with its file.
 */
public class AndroidResources {
  /**
   * Matches a folder name ending in an API qualifier, e.g. "values-night-v31" gives group 31;
   * copyRes compares that number with maxApi.
   */
  static final Pattern QUALIFIER_API = Pattern.compile(".*-v(\\d+)$");
  static final Pattern PACKAGE_ATTR = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
  static final Pattern MIN_SDK = Pattern.compile("minSdkVersion\\s*=\\s*\"(\\d+)\"");
  static final Pattern MIN_COMPILE_SDK = Pattern.compile("(?m)^minCompileSdk=(\\d+)");
  /**
   * DOTALL with a lazy body lets a macro span lines while stopping at the first closing tag; group
   * 2 is the raw body.
   */
  static final Pattern MACRO_DEF =
      Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both the self-closing and the empty-element form of an id; an id with text inside is
   * left alone.
   */
  static final Pattern ID_TAG =
      Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Takes only a plain signed number with a percent suffix, e.g. "50%p" or "-12.5%"; dimensions
   * with units do not match.
   */
  static final Pattern PERCENT_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * The format attribute is only recognised before name; the body alternative removes a whole
   * nested attr element, enum and flag children included.
   */
  static final Pattern ANDROID_STYLEABLE_ATTR =
      Pattern.compile(
          "<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"[^>]*?"
              + "(?:/>|>.*?</attr>)",
          Pattern.DOTALL);
  static final Pattern ANDROID_STYLE_ITEM =
      Pattern.compile(
          "<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so dropping an attribute leaves no double space
   * behind.
   */
  static final Pattern ANDROID_XML_ATTR =
      Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  static final Pattern FRAMEWORK_ATTR_DUMP =
      Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

  final Path basedir;
  final Path target;
  final Path repo;
  final String aapt = env("AAPT", "aapt");
  final Path frameworkRes =
      Paths.get(env("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));
  final int maxApi = Integer.parseInt(env("MAX_RES_API", "29"));
  final int compileSdk = Integer.parseInt(env("COMPILE_SDK", "35"));
  final boolean verbose = Boolean.parseBoolean(env("ANDROID_RES_VERBOSE", "false"));
  /**
   * Keyed by rule text; the TreeMap prints the summary in alphabetical rule order.
   */
  final Map<String, Integer> rewrites = new TreeMap<>();
  final List<String> rewriteLog = new ArrayList<>();
  /**
   * Every class file written into a class directory; run saves the list to aar-classes.lst so the
   * next run can delete them first.
   */
  final List<Path> extractedFiles = new ArrayList<>();
  /**
   * Both stay null until run fills them; calling normalizeTree earlier fails on a null map or set.
   */
  Set<String> frameworkAttrs;
  Map<String, String> macros;

  AndroidResources(Path basedir, Path target, Path repo) {
    this.basedir = basedir;
    this.target = target;
    this.repo = repo;
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 3) {
      System.err.println("usage: AndroidResources <basedir> <build-dir> <local-repo>");
      System.exit(2);
    }
    new AndroidResources(
            Paths.get(args[0]).toAbsolutePath(),
            Paths.get(args[1]).toAbsolutePath(),
            Paths.get(args[2]).toAbsolutePath())
        .run();
  }

  /**
   * An empty variable counts as unset, so e.g. MAX_RES_API= still yields 29 and not a parse error.
   */
  static String env(String name, String def) {
    String v = System.getenv(name);
    return v == null || v.isEmpty() ? def : v;
  }

  /**
   * pkg is null when the AAR has no manifest package attribute; minSdk and minCompileSdk fall back
   * to 1 when not declared.
   */
  record Aar(
      Path file, Path dir, String pkg, boolean hasRes, boolean usesR, int minSdk, int minCompileSdk) {}

  void run() throws Exception {
    Path manifest = basedir.resolve("src/main/AndroidManifest.xml");
    Path appRes = basedir.resolve("src/main/res");
    Path appAssets = basedir.resolve("src/main/assets");
    Path gen = target.resolve("generated-sources/aapt");
    Path apk = target.resolve("resources.ap_");
    Path stamp = target.resolve("android-resources.stamp");
    Path extracted = target.resolve("aar-classes.lst");
    List<Path> mainAars = readList(target.resolve("aar-main.txt"));
    List<Path> testAars = readList(target.resolve("aar-test.txt"));

    // Computed before anything is deleted; the early return needs all four outputs present and a
    // stamp equal to this text.
    String fingerprint =
        fingerprint(mainAars, testAars, List.of(manifest, appRes, appAssets, frameworkRes));
    if (Files.isRegularFile(apk)
        && Files.isDirectory(gen)
        && Files.isRegularFile(extracted)
        && Files.isRegularFile(stamp)
        && Files.readString(stamp).equals(fingerprint)) {
      System.out.println("android resources up to date");
      return;
    }
    if (!Files.isRegularFile(frameworkRes)) {
      throw new IllegalStateException(
          frameworkRes + " missing: apt-get install aapt android-framework-res");
    }

    Path aarRoot = target.resolve("aar");
    Path work = target.resolve("aar-res");
    // The stamp goes before any work starts and is written again only as the last step, so a run
    // that fails part way always forces a full rerun.
    deleteTree(aarRoot);
    deleteTree(work);
    deleteTree(gen);
    Files.deleteIfExists(stamp);
    Files.createDirectories(gen);

    // Remove library classes a previous run extracted (a changed version may drop some).
    if (Files.isRegularFile(extracted)) {
      for (String line : Files.readAllLines(extracted)) {
        if (!line.isBlank()) Files.deleteIfExists(Paths.get(line));
      }
      Files.delete(extracted);
    }
    // Test AARs only feed test-classes; they are left out of aars, so their resources are not
    // compiled and no R class is written for them.
    for (Path aar : testAars) {
      unpack(aar, aarRoot, target.resolve("test-classes"));
    }
    List<Aar> aars = new ArrayList<>();
    for (Path aar : mainAars) {
      aars.add(unpack(aar, aarRoot, target.resolve("classes")));
    }
    // Written before aapt runs, so the classes are still removed next time even if a later step
    // throws.
    Files.write(extracted, extractedFiles.stream().map(Path::toString).collect(Collectors.toList()));

    // No manifest merger runs, so check by hand the two things it would have refused.
    String manifestText = Files.readString(manifest);
    // An app manifest without minSdkVersion counts as 1, so no library warning fires on that
    // check.
    int appMinSdk = intOr(matchFirst(MIN_SDK, manifestText), 1);
    for (Aar aar : aars) {
      if (aar.minSdk() > appMinSdk) {
        System.out.printf("WARNING: %s needs minSdkVersion %d, the app declares %d%n",
            aar.file().getFileName(), aar.minSdk(), appMinSdk);
      }
      if (aar.minCompileSdk() > compileSdk) {
        System.out.printf("WARNING: %s needs compileSdk %d, android-all here is API %d%n",
            aar.file().getFileName(), aar.minCompileSdk(), compileSdk);
      }
    }

    frameworkAttrs = readFrameworkAttrs();
    List<Path> libRes = new ArrayList<>();
    int n = 0;
    for (Aar aar : aars) {
      if (!aar.hasRes()) continue;
      // The zero-padded counter keeps the folders in class-path order, e.g. "001-" then "002-"; it
      // only counts AARs that have resources.
      Path out = work.resolve(String.format("%03d-%s", ++n, aar.pkg()));
      copyRes(aar.dir().resolve("res"), out);
      libRes.add(out);
    }
    // Gathered across every library before any file changes, because normalizeValues deletes the
    // definitions and a reference may name a macro from another library.
    macros = collectMacros(libRes);
    for (Path dir : libRes) {
      normalizeTree(dir);
    }

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay"));
    cmd.addAll(List.of("-M", manifest.toString(), "-I", frameworkRes.toString()));
    // The app's res is passed before every library folder, so its resources take precedence in the
    // same first-wins order as the library folders.
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path dir : libRes) cmd.addAll(List.of("-S", dir.toString()));
    if (Files.isDirectory(appAssets)) cmd.addAll(List.of("-A", appAssets.toString()));
    for (Aar aar : aars) {
      Path assets = aar.dir().resolve("assets");
      if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    // inheritIO sends aapt's messages straight to the build output; only the exit code is
    // inspected.
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + ")");

    String appPkg = matchFirst(PACKAGE_ATTR, manifestText);
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Nested R classes must be extendable by the library R classes written below.
    String rSource =
        Files.readString(appR).replace("public static final class ", "public static class ");
    Files.writeString(appR, rSource);
    List<String> nested = new ArrayList<>();
    // Collects the nested class names (resource types) from the rewritten source, in file order;
    // writeLibraryR mirrors exactly these.
    Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(rSource);
    while (m.find()) nested.add(m.group(1));
    Set<String> libPackages = new LinkedHashSet<>();
    for (Aar aar : aars) {
      // A library sharing the app's package is skipped, since its R.java would overwrite the app's
      // own.
      if (aar.usesR() && aar.pkg() != null && !aar.pkg().equals(appPkg)) {
        libPackages.add(aar.pkg());
      }
    }
    for (String pkg : libPackages) {
      writeLibraryR(gen, pkg, appPkg, nested);
    }

    rewrites.forEach((rule, count) -> System.out.println("  rewrote for aapt v1: " + rule + " x" + count));
    if (verbose) rewriteLog.forEach(s -> System.out.println("    " + s));
    System.out.printf(
        "android resources: app + %d library res folders (-v%d+ left out), R for %s and %d"
            + " library packages%n",
        libRes.size(), maxApi + 1, appPkg, libPackages.size());
    // Reached only when every step above succeeded.
    Files.writeString(stamp, fingerprint);
  }

  // ---------------------------------------------------------------- AARs

  static List<Path> readList(Path file) throws IOException {
    // A missing list file means no AARs of that scope. Entries are joined with the platform path
    // separator, e.g. "a.aar:b.aar" on Unix.
    if (!Files.isRegularFile(file)) return List.of();
    List<Path> out = new ArrayList<>();
    for (String part : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
      if (!part.isBlank()) out.add(Paths.get(part.trim()));
    }
    return out;
  }

  Aar unpack(Path aar, Path aarRoot, Path classesDir) throws IOException {
    // Inside the local repository the group/artifact/version path is kept, so two AARs with the
    // same file name do not share a folder.
    Path rel = aar.startsWith(repo) ? repo.relativize(aar) : aar.getFileName();
    Path dir = aarRoot.resolve(rel.toString().replaceFirst("\\.aar$", ""));
    Files.createDirectories(dir);
    Files.createDirectories(classesDir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      // Everything but nested jars lands in the AAR's folder, which is where res, assets, the
      // manifest and R.txt are read back from below.
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String en = e.getName();
        if (e.isDirectory()) continue;
        // Nested jars are streamed straight from the AAR into the class directory without being
        // stored on disk.
        if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
          extractClasses(zin, classesDir);
        } else {
          Path out = safeResolve(dir, en);
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Path manifest = dir.resolve("AndroidManifest.xml");
    String manifestText = Files.isRegularFile(manifest) ? Files.readString(manifest) : "";
    Path res = dir.resolve("res");
    Path rTxt = dir.resolve("R.txt");
    Path meta = dir.resolve("META-INF/com/android/build/gradle/aar-metadata.properties");
    String metaText = Files.isRegularFile(meta) ? Files.readString(meta) : "";
    return new Aar(
        aar,
        dir,
        matchFirst(PACKAGE_ATTR, manifestText),
        Files.isDirectory(res) && !isEmptyDir(res),
        Files.isRegularFile(rTxt) && Files.size(rTxt) > 0,
        intOr(matchFirst(MIN_SDK, manifestText), 1),
        intOr(matchFirst(MIN_COMPILE_SDK, metaText), 1));
  }

  void extractClasses(InputStream jar, Path classesDir) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar); // not closed: that would close the AAR stream
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String en = e.getName();
      // Jar manifests, module descriptors and signature files belong to a single jar; once many
      // jars share one directory they would overwrite each other.
      if (e.isDirectory()
          || en.equals("META-INF/MANIFEST.MF")
          || en.endsWith("module-info.class")
          || en.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
        continue;
      }
      Path out = safeResolve(classesDir, en);
      Files.createDirectories(out.getParent());
      // REPLACE_EXISTING means a class present in two jars ends up as the copy extracted last.
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      extractedFiles.add(out);
    }
  }

  static Path safeResolve(Path dir, String entry) {
    // normalize collapses "..", so an entry such as "../x" resolves outside dir, fails startsWith
    // and stops the build.
    Path out = dir.resolve(entry).normalize();
    if (!out.startsWith(dir)) throw new IllegalStateException("bad zip entry " + entry);
    return out;
  }

  // ---------------------------------------------------------------- resources

  void copyRes(Path res, Path out) throws IOException {
    Files.createDirectories(out);
    try (Stream<Path> folders = Files.list(res)) {
      // Sorted for a stable copy order; each folder is copied whole or not at all.
      for (Path folder : folders.sorted().collect(Collectors.toList())) {
        Matcher m = QUALIFIER_API.matcher(folder.getFileName().toString());
        // With maxApi 29, "values-v30" is left out and "values-v29" kept; folders without a -vN
        // suffix are always copied.
        if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) {
          count("left out res folder qualified -v" + (maxApi + 1) + " or higher",
              out + "/" + folder.getFileName());
          continue;
        }
        copyTree(folder, out.resolve(folder.getFileName().toString()));
      }
    }
  }

  Map<String, String> collectMacros(List<Path> dirs) throws IOException {
    // Insertion-ordered; when two folders define the same macro name, the definition read last is
    // kept.
    Map<String, String> found = new LinkedHashMap<>();
    for (Path dir : dirs) {
      for (Path f : xmlFiles(dir)) {
        if (!isValuesFile(f)) continue;
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) found.put(m.group(1), m.group(2).trim());
      }
    }
    return found;
  }

  String expandMacros(String s, int depth) {
    if (depth > 20) throw new IllegalStateException("macro cycle near " + s);
    return MACRO_REF.matcher(s).replaceAll(mr -> {
      String v = macros.get(mr.group(1));
      if (v == null) throw new IllegalStateException("undefined macro " + mr.group(1));
      // Expanded bodies are quoted so "$" or "\" in macro text is inserted literally.
      return Matcher.quoteReplacement(expandMacros(v, depth + 1));
    });
  }

  void normalizeTree(Path dir) throws IOException {
    for (Path f : xmlFiles(dir)) {
      // Matches raw and any raw-qualified folder.
      if (f.getParent().getFileName().toString().startsWith("raw")) continue; // kept verbatim
      String before = Files.readString(f, StandardCharsets.UTF_8);
      String after = before;
      // Macros expand first, so the expanded text also passes through the values or XML rewrites
      // below.
      if (after.contains("@macro/")) {
        after = expandMacros(after, 0);
        count("expanded @macro/ references (aapt2 macros)", f.toString());
      }
      after = isValuesFile(f) ? normalizeValues(after, f) : normalizeXml(after, f);
      // Unchanged files are not rewritten.
      if (!after.equals(before)) Files.writeString(f, after, StandardCharsets.UTF_8);
    }
  }

  /** values*.xml: aapt2-only syntax, and framework attributes newer than framework-res.apk. */
  String normalizeValues(String s, Path f) {
    // Definitions are dropped only after expandMacros has run on the file, so nothing in it still
    // needs them.
    s = replace(MACRO_DEF, s, f, "removed <macro> definitions", m -> "");
    // E.g. <id name="foo"/> becomes <item type="id" name="foo"/>.
    s = replace(ID_TAG, s, f, "<id name=\"x\"/> -> <item type=\"id\" name=\"x\"/>",
        m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
    // E.g. <dimen name="w">50%p</dimen> becomes <item name="w" type="dimen"
    // format="fraction">50%p</item>.
    s = replace(PERCENT_DIMEN, s, f,
        "<dimen>N%</dimen> -> <item type=\"dimen\" format=\"fraction\">",
        m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">"
            + m.group(2) + "</item>");
    // A framework attribute keeps only its bare reference, since the framework already defines its
    // format.
    s = replaceAll(ANDROID_STYLEABLE_ATTR, s, m -> {
      String name = m.group(1);
      if (frameworkAttrs.contains(name)) {
        // The exact bare form is returned unchanged and not counted, so only real rewrites show in
        // the summary.
        if (m.group().equals("<attr name=\"android:" + name + "\"/>")) return m.group();
        count("format/body dropped from a framework attribute in <declare-styleable>",
            f + ": android:" + name);
        return "<attr name=\"android:" + name + "\"/>";
      }
      // Unknown to the API-29 framework-res: keep the R.styleable field (library code reads it
      // on newer SDKs) but back it with a local attribute that nothing sets.
      count("<declare-styleable> attr android:X newer than framework-res -> local attr android_X",
          f + ": android:" + name);
      // E.g. android:foo, absent from framework-res, becomes a local attr android_foo that accepts
      // every format in ANY_FORMAT.
      return "<attr name=\"android_" + name + "\" format=\"" + ANY_FORMAT + "\"/>";
    });
    // An item naming an unknown framework attribute is removed together with its value.
    s = replaceAll(ANDROID_STYLE_ITEM, s, m -> {
      if (frameworkAttrs.contains(m.group(1))) return m.group();
      count("style <item name=\"android:X\"> newer than framework-res dropped",
          f + ": android:" + m.group(1));
      return "";
    });
    return s;
  }

  /** layout/drawable/color/...: forward @id references, attributes newer than framework-res. */
  String normalizeXml(String s, Path f) {
    // Applied to every XML file outside values folders; an unknown android: attribute is removed
    // with its value.
    s = replaceAll(ANDROID_XML_ATTR, s, m -> {
      if (frameworkAttrs.contains(m.group(1))) return m.group();
      count("XML attribute android:X newer than framework-res dropped",
          f + ": android:" + m.group(1));
      return "";
    });
    // Every quoted "@id/ becomes "@+id/, which declares the id wherever it is first used.
    s = replace(ID_REF, s, f, "\"@id/x\" -> \"@+id/x\" (aapt v1 has no forward id references)",
        m -> "\"@+id/");
    return s;
  }

  /**
   * Counts one rewrite per match, logged against the file path.
   */
  String replace(Pattern p, String s, Path f, String rule, Function<Matcher, String> fn) {
    return replaceAll(p, s, m -> {
      count(rule, f.toString());
      return fn.apply(m);
    });
  }

  /**
   * The function's result is quoted, so it is inserted literally rather than read as group
   * references.
   */
  static String replaceAll(Pattern p, String s, Function<Matcher, String> fn) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  void count(String rule, String where) {
    // Counts per rule feed the summary; the log line with its location is printed only in verbose
    // mode.
    rewrites.merge(rule, 1, Integer::sum);
    rewriteLog.add(rule + ": " + where);
  }

  /** Names of all android:attr/ entries in framework-res.apk, read with aapt itself. */
  Set<String> readFrameworkAttrs() throws Exception {
    // stderr is merged into stdout so the single read below drains both streams and aapt cannot
    // block on a full pipe.
    Process p =
        new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString())
            .redirectErrorStream(true)
            .start();
    Set<String> attrs = new HashSet<>();
    try (var r = p.inputReader()) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = FRAMEWORK_ATTR_DUMP.matcher(line);
        if (m.find()) attrs.add(m.group(1));
      }
    }
    // An empty set counts as failure: with it every android: attribute would be treated as unknown
    // and dropped.
    if (p.waitFor() != 0 || attrs.isEmpty()) {
      throw new IllegalStateException("could not read the attributes of " + frameworkRes);
    }
    return attrs;
  }

  // ---------------------------------------------------------------- R classes

  static void writeLibraryR(Path gen, String pkg, String appPkg, List<String> nested)
      throws IOException {
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by tools/AndroidResources.java: the ids live in ")
        .append(appPkg).append(".R. */\n");
    sb.append("package ").append(pkg).append(";\n\n");
    // Each nested class extends the app's class of the same name, so e.g. lib.R.string.foo
    // compiles to the inherited static field of the app's R.string. Only the resource types the
    // app's R contains get a nested class.
    sb.append("public final class R {\n  private R() {}\n");
    for (String c : nested) {
      sb.append("  public static final class ").append(c)
          .append(" extends ").append(appPkg).append(".R.").append(c).append(" {\n")
          .append("    private ").append(c).append("() {}\n  }\n");
    }
    sb.append("}\n");
    // Written under the same generated-sources root as the app's R, one package directory per
    // library.
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, sb.toString());
  }

  // ---------------------------------------------------------------- files

  static String matchFirst(Pattern p, String s) {
    Matcher m = p.matcher(s);
    // Returns group 1 of the first match anywhere in the text, or null when nothing matches.
    return m.find() ? m.group(1) : null;
  }

  static int intOr(String s, int def) {
    // Callers pass strings captured by digit-only groups, so null is the only case that needs a
    // default.
    return s == null ? def : Integer.parseInt(s);
  }

  static boolean isValuesFile(Path f) {
    // Decided by the immediate parent folder, e.g. "values-night-v29" counts and "layout" does
    // not.
    return f.getParent().getFileName().toString().startsWith("values");
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Walks the whole tree, nested folders included, and sorts for a stable order.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p))
          .sorted()
          .collect(Collectors.toList());
    }
  }

  static boolean isEmptyDir(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      return s.findAny().isEmpty();
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // The relative path goes through toString before resolving; walk yields a folder before
        // its contents, so each file's directory already exists.
        Path dest = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(dest);
        else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts children before their parent, so each directory is empty when it is
      // deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
        Files.delete(p);
      }
    }
  }

  /** What decides the output: AAR files, app manifest/res/assets, framework-res, this tool. */
  String fingerprint(List<Path> main, List<Path> test, List<Path> roots) throws IOException {
    // maxApi is included, so changing MAX_RES_API forces a rerun; COMPILE_SDK only affects
    // warnings and is left out.
    StringBuilder sb = new StringBuilder("maxApi=" + maxApi + "\n");
    for (Path p : main) sb.append("main ").append(stat(p)).append('\n');
    for (Path p : test) sb.append("test ").append(stat(p)).append('\n');
    for (Path root : roots) {
      // A missing root such as an absent assets folder adds nothing, so it matches the previous
      // fingerprint while it stays absent.
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          sb.append("in ").append(stat(p)).append('\n');
        }
      }
    }
    Path self = basedir.resolve("tools/AndroidResources.java");
    if (Files.exists(self)) sb.append("tool ").append(stat(self)).append('\n');
    return sb.toString();
  }

  static String stat(Path p) {
    try {
      // Each file is identified by path, size and modification time; contents are not read.
      return p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
