#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: usage prepare_build.py BUILD_DIR LEFT_OUT_FILE.

1. Unpacks the AARs that Maven copied to BUILD_DIR/aar-files and patches their res/ for Debian's aapt v1.
2. Runs aapt over src/main/res and every AAR's res: R classes to BUILD_DIR/generated-sources/r, the binary
   resources to BUILD_DIR/resources.ap_, and the test_config.properties that Robolectric reads.
3. Unzips each AAR's classes.jar (and libs/*.jar) into BUILD_DIR/classes, so they are on every class path.
4. Copies src/main/java, less the files on LEFT_OUT_FILE, to BUILD_DIR/src-included (the compiled sources).
5. Copies those, less the checked-in Dagger/Room output, to BUILD_DIR/kapt-src (what kapt processes).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
build, left_out_file = sys.argv[1], sys.argv[2]
os.makedirs(build, exist_ok=True)
aars = os.path.join(build, "aars")
classes = os.path.join(build, "classes")


def patch_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]*")[^>]*?(/?>)', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    return text


def patch_res(res):
    for d in glob.glob(os.path.join(res, "*")):
        m = re.search(r"-v(\d+)", os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", text)
        for _ in range(3):
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = patch_values(new)
        if "/layout" in f.replace(os.sep, "/"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def unpack_aars():
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(build, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aars, name)
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                patch_res(os.path.join(out, "res"))
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
            open(os.path.join(out, ".done"), "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        if package not in packages:
            packages.append(package)
    return packages, res_dirs


ANDROID_LSTAR = 0x01010647  # android.R.attr.lStar (API 31), unknown to the API-29 framework-res aapt reads


def add_lstar(r_java):
    """Puts android:lStar back into the ColorStateListItem styleable that patch_res took it out of:
    core's colour-state-list inflater reads R.styleable.ColorStateListItem_android_lStar."""
    text = open(r_java, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    at = sum(1 for i in ids if i < ANDROID_LSTAR)
    ids.insert(at, ANDROID_LSTAR)
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + text[m.end(2):]
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                  lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ";", text)
    text = text.replace("public static final int ColorStateListItem_alpha",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha" % at, 1)
    open(r_java, "w", encoding="utf-8").write(text)


def run_aapt(packages, res_dirs):
    r_dir = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    os.makedirs("src/main/res", exist_ok=True)
    extra = [p for p in packages if p != "com.talraren.p406"] + ["com.talraren.app"]
    manifest = "src/main/AndroidManifest.xml"
    if not os.path.exists(manifest):
        manifest = os.path.join(build, "AndroidManifest.xml")
        with open(manifest, "w") as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.talraren.p406"/>\n')
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", r_dir,
           "-F", os.path.join(build, "resources.ap_"), "--extra-packages", ":".join(extra), "-S", "src/main/res"]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    for res in res_dirs:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    for r_java in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        add_lstar(r_java)
    # androidx.test.core.R stands in the first commit with its own pinned value.
    shutil.rmtree(os.path.join(r_dir, "androidx", "test", "core"), ignore_errors=True)
    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(build, "resources.ap_")))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_merged_assets=%s\n" % os.path.abspath("src/main/assets"))
        f.write("android_custom_package=com.talraren.p406\n")


def copy_sources():
    left_out = set()
    if os.path.exists(left_out_file):
        for line in open(left_out_file, encoding="utf-8"):
            path = line.split("#", 1)[0].strip()
            if path:
                left_out.add(path)
    out = os.path.join(build, "src-included")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk("src/main/java"):
        for f in files:
            path = os.path.join(root, f).replace(os.sep, "/")
            if path in left_out or not f.endswith((".kt", ".java")):
                continue
            dest = os.path.join(out, os.path.relpath(path, "src/main/java"))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)
    kapt = os.path.join(build, "kapt-src")
    shutil.rmtree(kapt, ignore_errors=True)
    # Dagger skips an injector it finds compiled, so kapt must not see the last build's app classes.
    shutil.rmtree(os.path.join(classes, "com", "talraren"), ignore_errors=True)
    shutil.copytree(out, kapt, ignore=lambda d, names: [n for n in names if GENERATED.search(n)])


GENERATED = re.compile(r"(_Factory|_MembersInjector|Dao_Impl|Database_Impl|Module_\w+)\.java$|^DaggerApplicationComponent\.")
packages, res_dirs = unpack_aars()
run_aapt(packages, res_dirs)
copy_sources()
