#!/usr/bin/env python3
"""Makes what Maven can't from the AARs in .deps/aar (fetched by build/aars.xml):
.deps/aar-classes.jar (their classes, for the compile and test class paths),
.deps/gen (com.app.mer.R and each library's R, by Debian's aapt), .deps/res.ap_
(the resource package) and the test config through which Robolectric loads it; and the key
store of the replacement server in stubs/server with its trust store (.deps/stub-keys.p12,
.deps/stub-trust.p12)."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.path.join(ROOT, '.deps')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('monitor-',)


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    # android:lStar (API 31) is not in Debian's framework table (API 29): a local attribute
    # named android_lStar keeps the R field that androidx.core reads.
    if '<attr name="android:lStar"/>' in text:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        text = text.replace('<resources>', '<resources>\n    <attr format="float" name="android_lStar"/>', 1)
    return text, macros


def extract(aar, jars, resroots):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jars.append((name, z.read(entry)))
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')
               and not re.search(r'-v(3[0-9])[/-]', e)]
        if not res:
            return package
        out = os.path.join(DEPS, 'res', name)
        macros = {}
        files = {}
        for entry in res:
            data = z.read(entry)
            if entry.endswith('.xml'):
                text = data.decode('utf-8')
                if entry.startswith('res/values'):
                    text, found = rewrite_values(text)
                    macros.update(found)
                else:
                    text = text.replace('"@id/', '"@+id/')
                files[entry] = text
            else:
                files[entry] = data
        for entry, data in files.items():
            if isinstance(data, str):
                for key, value in macros.items():
                    data = data.replace('@macro/' + key + '<', value + '<').replace('"@macro/' + key + '"', '"' + value + '"')
                data = data.encode('utf-8')
            path = os.path.join(out, entry[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        resroots.append(out)
    return package


def merge(jars, target):
    seen = set()
    with zipfile.ZipFile(target, 'w', zipfile.ZIP_DEFLATED) as out:
        for name, data in jars:
            path = os.path.join(DEPS, 'tmp.jar')
            with open(path, 'wb') as f:
                f.write(data)
            with zipfile.ZipFile(path) as z:
                for entry in z.namelist():
                    if entry not in seen and not entry.endswith('/'):
                        seen.add(entry)
                        out.writestr(entry, z.read(entry))
            os.remove(path)


def make_stub_keys():
    """A self-signed certificate for every name in stubs/server/hosts, for RadioStubServer's HTTPS;
    the tests trust it through -Djavax.net.ssl.trustStore (pom.xml)."""
    hosts = os.path.join(ROOT, 'stubs', 'server', 'hosts')
    keys, trust, cert = (os.path.join(DEPS, n) for n in ('stub-keys.p12', 'stub-trust.p12', 'stub.crt'))
    if os.path.exists(trust) and os.path.getmtime(trust) > os.path.getmtime(hosts):
        return
    with open(hosts) as f:
        names = [w for line in f for w in line.split('#')[0].split()[1:]]
    for path in (keys, trust):
        if os.path.exists(path):
            os.remove(path)
    store = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'stub', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                    '-dname', 'CN=' + names[1], '-ext', 'SAN=' + ','.join('dns:' + n for n in names),
                    '-keystore', keys] + store, check=True, stdout=subprocess.DEVNULL)
    subprocess.run(['keytool', '-exportcert', '-rfc', '-alias', 'stub', '-file', cert, '-keystore', keys] + store,
                   check=True, stdout=subprocess.DEVNULL)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'stub', '-file', cert, '-keystore', trust] + store,
                   check=True, stdout=subprocess.DEVNULL)


def main():
    shutil.rmtree(os.path.join(DEPS, 'res'), ignore_errors=True)
    shutil.rmtree(os.path.join(DEPS, 'gen'), ignore_errors=True)
    jars, test_jars, resroots, packages = [], [], [], []
    for aar in sorted(os.listdir(os.path.join(DEPS, 'aar'))):
        target = test_jars if aar.startswith(TEST_ONLY) else jars
        package = extract(os.path.join(DEPS, 'aar', aar), target, resroots)
        if target is jars:
            packages.append(package)
    merge(jars, os.path.join(DEPS, 'aar-classes.jar'))
    merge(test_jars, os.path.join(DEPS, 'aar-test-classes.jar'))
    gen = os.path.join(DEPS, 'gen')
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(DEPS, 'res.ap_')
    command = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in resroots:
        command += ['-S', r]
    command += ['--auto-add-overlay', '-I', FRAMEWORK, '-F', apk,
                '--extra-packages', ':'.join(p for p in sorted(set(packages)) if p != 'com.app.mer')]
    subprocess.run(command, check=True)
    config = os.path.join(DEPS, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.mer\n' % (apk, manifest))
    make_stub_keys()


if __name__ == '__main__':
    main()
