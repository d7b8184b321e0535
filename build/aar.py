#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts each AAR's classes.jar on the class path
(unpacked into target/classes), links the app's res/ and the AARs' res/ with Debian's aapt into
R.java (app package and every library package) and the resource apk that Robolectric loads."""
import os, re, subprocess, sys, zipfile

aars, target = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)

res_dirs, packages = [], []
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        names = aar.namelist()
        if not os.path.isdir(out):
            aar.extractall(out, [n for n in names if n.startswith('res/') or n in ('classes.jar', 'AndroidManifest.xml')])
    with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    own_r = (package.replace('.', '/') + '/R$').encode()
    jar = os.path.join(out, 'classes.jar')
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as j:
            names = [n for n in j.namelist() if not n.startswith('META-INF/')]
            j.extractall(classes, names)
            # an R is written only for the libraries whose code reads their own R
            if any(own_r in j.read(n) for n in names if n.endswith('.class')):
                packages.append(package)
    if os.path.isdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
assets = os.path.join(base, 'src', 'main', 'assets')
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', '/usr/share/android-framework-res/framework-res.apk',
       '-J', gen, '-F', apk, '--extra-packages', ':'.join(p for p in packages)]
app_res = os.path.join(base, 'src', 'main', 'res')
for d in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
    cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
            % (manifest, apk, assets))
