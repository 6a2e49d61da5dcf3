#!/usr/bin/env python3
"""The Android part of the Maven build, where no Android Gradle plugin runs (pom.xml calls it in
generate-sources, after maven-dependency-plugin has listed the AARs in target/aars-*.txt):
- unpacks every AAR and puts its classes on the class path (target/classes, or target/test-classes
  for the test-scoped ones);
- links the app's resources with every AAR's resources with Debian's aapt (v1) into target/resources.ap_,
  pinning the ids of the two committed R classes through a public.xml made from them;
- writes an R class for every AAR package (the names of its R.txt with their final ids) and compiles them;
- merges the assets and writes Robolectric's test_config.properties."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PACKAGE = "com.dorsario.app.footballclublogoquiz"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ["src/main/java/com/dorsario/app/footballclublogoquiz/R.java",
               "src/main/java/com/dalmerio/android/app/utils/R.java"]


def listed(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.endswith("module-info.class")])
    return out


def fix_library_res(src, dst):
    """Rewrites what aapt v1 refuses in AAPT2-era library resources."""
    os.makedirs(dst)
    for d in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)(-|$)", d)
        if v and int(v.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dst, d))
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, d, f))
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            if d.startswith("values"):
                text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
                text = re.sub(r"<id name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
                text = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                              lambda tag: re.sub(r"\s+format=\"[^\"]*\"", "", tag.group(0)), text)
                text = re.sub(r"<dimen name=(\"[^\"]*\")>(-?[\d.]+%)</dimen>",
                              r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
            elif d.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dst, d, f), "w", encoding="utf-8") as fh:
                fh.write(text)


def dedupe_styleable(match):
    seen = set()

    def keep_first(attr):
        name = attr.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r"<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)", keep_first, match.group(0), flags=re.S)


def committed_ids():
    ids = {}
    for path in COMMITTED_R:
        with open(os.path.join(ROOT, path)) as f:
            text = f.read()
        for cls in re.finditer(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
            if cls.group(1) == "styleable":
                continue
            for field in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", cls.group(2)):
                ids[(cls.group(1), field.group(1))] = int(field.group(2), 0)
    return ids


def public_xml(ids):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(ids.items(), key=lambda item: item[1]):
        if kind == "id":
            lines.append('  <item type="id" name="%s"/>' % name)
        resource = name.replace("_", ".") if kind == "style" else name
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, resource, value))
    return "\n".join(lines + ["</resources>", ""])


def linked_r(path):
    """Every final id and styleable array of the linked table, from aapt's R.java."""
    with open(path) as f:
        text = f.read()
    ints, arrays = {}, {}
    for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        body = cls.group(2)
        for field in re.finditer(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
            ints[(cls.group(1), field.group(1))] = field.group(2)
        for field in re.finditer(r"public static final int\[\] (\w+) = \{(.*?)\};", body, re.S):
            arrays[field.group(1)] = " ".join(field.group(2).split())
    return ints, arrays


def library_r(package, r_txts, ints, arrays):
    lines = []
    for r_txt in r_txts:
        with open(r_txt) as f:
            lines += f.read().splitlines()
    classes = {}
    for line in lines:
        parts = line.split()
        if len(parts) < 3:
            continue
        kind, name = parts[1], parts[2]
        if parts[0] == "int[]" and name in arrays:
            classes.setdefault(kind, []).append("public static final int[] %s = { %s };" % (name, arrays[name]))
        elif parts[0] == "int" and (kind, name) in ints:
            classes.setdefault(kind, []).append("public static final int %s = %s;" % (name, ints[(kind, name)]))
    body = "".join("  public static final class %s {\n    %s\n  }\n" % (kind, "\n    ".join(fields))
                   for kind, fields in sorted(classes.items()))
    return "package %s;\n\npublic final class R {\n%s}\n" % (package, body)


def main():
    main_aars = listed("aars-main.txt")
    test_aars = [a for a in listed("aars-all.txt") if a not in main_aars]
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    unpacked = [unpack(a, classes) for a in main_aars] + [unpack(a, test_classes) for a in test_aars]

    app_res = os.path.join(T, "res", "app")
    shutil.rmtree(os.path.join(T, "res"), ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), app_res)
    ids = committed_ids()
    with open(os.path.join(app_res, "values", "public.xml"), "w") as f:
        f.write(public_xml(ids))
    assets = os.path.join(T, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/assets"), assets)
    res_dirs, packages = [app_res], {}
    for out in unpacked:
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(T, "res", os.path.basename(out)))
            fix_library_res(os.path.join(out, "res"), res_dirs[-1])
        if os.path.isdir(os.path.join(out, "assets")):
            shutil.copytree(os.path.join(out, "assets"), assets, dirs_exist_ok=True)
        with open(os.path.join(out, "AndroidManifest.xml")) as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        if os.path.exists(os.path.join(out, "R.txt")) and package != PACKAGE:
            packages.setdefault(package, []).append(os.path.join(out, "R.txt"))

    gen = os.path.join(T, "aapt-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
               "-I", FRAMEWORK, "-A", assets, "-F", os.path.join(T, "resources.ap_"), "-J", gen]
    for d in res_dirs:
        command += ["-S", d]
    subprocess.run(command, check=True)

    ints, arrays = linked_r(glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)[0])
    wrong = [k for k, v in ids.items() if int(ints.get(k, "-1"), 0) != v]
    if wrong:
        raise SystemExit("resource ids differ from the committed R classes: %s" % wrong)
    lib_r = os.path.join(T, "library-r")
    shutil.rmtree(lib_r, ignore_errors=True)
    sources = []
    for package, r_txts in sorted(packages.items()):
        path = os.path.join(lib_r, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path))
        with open(path, "w") as f:
            f.write(library_r(package, r_txts, ints, arrays))
        sources.append(path)
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (os.path.join(ROOT, "src/main/AndroidManifest.xml"),
                                                 os.path.join(T, "resources.ap_"), assets, PACKAGE))


if __name__ == "__main__":
    main()
