#!/usr/bin/env python3
"""Build step between Maven's copy of the AARs and javac of R.

1. Copies src/main/java, less the files named in not-built.txt, and stubs/java to target/build-src (what
   kotlinc, kapt and javac compile).
2. Unpacks every AAR of target/aar (runtime) and target/aar-test (test only); their classes.jar and libs/*.jar
   go into target/classes and target/test-classes, which puts them on every class path.
3. Edits the AARs' res/ so that Debian's aapt (API 29) accepts them.
4. Builds target/aapt/android-ext.apk (API 31+ framework attributes) and runs aapt for the app and every
   library package: target/generated-sources/r (R.java) and target/resources.ap_ (what Robolectric loads).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
t = os.path.join(root, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    src = os.path.join(root, 'src/main/java')
    out = os.path.join(t, 'build-src')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(root, 'not-built.txt')) as f:
        left_out = {l.strip() for l in f if l.strip() and not l.startswith('#')}
    # stubs/java holds the stand-ins for outside code that can't be had here (see README.md).
    for base in (src, os.path.join(root, 'stubs/java')):
        for d, _, files in os.walk(base):
            for n in files:
                p = os.path.join(d, n)
                if os.path.relpath(p, root) in left_out:
                    continue
                q = os.path.join(out, os.path.relpath(p, base))
                os.makedirs(os.path.dirname(q), exist_ok=True)
                shutil.copyfile(p, q)


def unzip(archive, dest, skip_meta=False):
    with zipfile.ZipFile(archive) as z:
        for m in z.namelist():
            if skip_meta and m.upper().startswith('META-INF/') and not m.endswith('.kotlin_module') \
                    and 'services/' not in m:
                continue
            z.extract(m, dest)


def unpack(kind, classes):
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    dirs = []
    for aar in sorted(glob.glob(os.path.join(t, kind, '*', '*.aar'))):
        d = os.path.join(t, kind + '-x', os.path.basename(aar)[:-4])
        shutil.rmtree(d, ignore_errors=True)
        unzip(aar, d)
        for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))):
            if os.path.exists(jar):
                unzip(jar, classes, skip_meta=True)
        dirs.append(d)
    return dirs


def edit(path, fn):
    with open(path, encoding='utf-8') as f:
        s = f.read()
    n = fn(s)
    if n != s:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(n)


def fix_res(d):
    res = os.path.join(d, 'res')
    if not os.path.isdir(res):
        return
    for q in glob.glob(os.path.join(res, '*-v3?')) + glob.glob(os.path.join(res, '*-v4?')):
        shutil.rmtree(q)

    def values(s):
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', s)
        return s
    for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
        edit(p, values)
    for p in glob.glob(os.path.join(res, 'layout*', '*.xml')):
        edit(p, lambda s: s.replace('"@id/', '"@+id/'))


def inline_macros(dirs):
    macros = {}
    pat = re.compile(r'\s*<macro name="([^"]*)">([^<]*)</macro>\s*\n?')
    files = [p for d in dirs for p in glob.glob(os.path.join(d, 'res', '*', '*.xml'))]
    for p in files:
        with open(p, encoding='utf-8') as f:
            s = f.read()
        if '<macro ' in s:
            for m in pat.finditer(s):
                macros[m.group(1)] = m.group(2).strip()
            edit(p, lambda s: pat.sub('\n', s))
    if not macros:
        return

    def resolve(v, depth=0):
        m = re.fullmatch(r'@macro/(\w+)', v)
        return resolve(macros[m.group(1)], depth + 1) if m and depth < 10 else v
    for p in files:
        edit(p, lambda s: re.sub(r'@macro/(\w+)', lambda m: resolve('@macro/' + m.group(1)), s))


def package_of(d):
    with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    for line in (p.stdout + p.stderr).splitlines():
        if 'beyond type entryCount' not in line and 'ResourceType' not in line:
            print(line)
    if p.returncode:
        sys.exit('aapt failed: ' + ' '.join(cmd[:3]))


def aapt(dirs):
    out = os.path.join(t, 'aapt')
    os.makedirs(out, exist_ok=True)
    ext = os.path.join(root, 'src/aapt/android-ext')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(ext, 'AndroidManifest.xml'), '-S', os.path.join(ext, 'res'),
         '-I', FRAMEWORK, '-F', os.path.join(out, 'android-ext.apk')])
    res = [os.path.join(root, 'src/main/res')] + [os.path.join(d, 'res') for d in dirs
                                                   if os.path.isdir(os.path.join(d, 'res'))]
    pkgs = []
    for d in dirs:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            p = package_of(d)
            if p not in pkgs and p != 'com.norvolio.wannawell':
                pkgs.append(p)
    rdir = os.path.join(t, 'generated-sources/r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', os.path.join(out, 'android-ext.apk')]
    for r in res:
        cmd += ['-S', r]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', rdir, '-F', os.path.join(t, 'resources.ap_'), '--extra-packages', ':'.join(pkgs)]
    run(cmd)


if __name__ == '__main__':
    copy_sources()
    dirs = unpack('aar', os.path.join(t, 'classes'))
    unpack('aar-test', os.path.join(t, 'test-classes'))
    for d in dirs:
        fix_res(d)
    inline_macros(dirs)
    aapt(dirs)
