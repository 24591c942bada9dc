// Runs at generate-sources (gmavenplus): what the Android Gradle plugin did for this app.
// 1. unzips each AAR once under target/aar/ and puts its classes.jar on the class paths;
// 2. rewrites koin-android-viewmodel and koin-android-scope from android.arch.lifecycle and android.support.v4.app to androidx (Jetifier);
// 3. links src/main/res with the AARs' resources (and src/main/assets with theirs) by Debian's aapt into target/resources.ap_ and writes R:
//    the app's R, each AAR's R (its own symbols from its R.txt) and the project's module R classes;
// 4. writes com/android/tools/test_config.properties for Robolectric;
// 5. points the compilers at the files that build.include names (hard links under target/included).
import java.nio.file.*
import java.util.zip.*
import org.objectweb.asm.*
import org.objectweb.asm.commons.*

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = project.properties['app.package']

// ---- 1. AARs onto the class path
def aarDir = new File(target, 'aar')
def aars = []
project.artifacts.each { a ->
    if (a.type != 'aar' && !a.file?.name?.endsWith('.aar')) return
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) writeEmptyJar(classes)
        if (a.artifactId in ['koin-android-viewmodel', 'koin-android-scope']) jetify(classes)
        new File(dir, '.done').text = 'ok'
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler.addedToClasspath = true
    aars << [artifact: a, dir: dir]
}

def writeEmptyJar(File f) {
    new ZipOutputStream(new FileOutputStream(f)).withCloseable { it.putNextEntry(new ZipEntry('META-INF/')); it.closeEntry() }
}

def jetify(File jar) {
    def remap = { String s -> s?.replace('android/arch/lifecycle/', 'androidx/lifecycle/')?.replace('android.arch.lifecycle.', 'androidx.lifecycle.')
        ?.replace('android/support/v4/app/', 'androidx/fragment/app/')?.replace('android.support.v4.app.', 'androidx.fragment.app.') }
    def remapper = new Remapper() {
        String map(String name) { remap(name) }
        Object mapValue(Object v) { v instanceof String ? remap(v) : super.mapValue(v) }
    }
    def tmp = new File(jar.path + '.tmp')
    new ZipFile(jar).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { out ->
            zip.entries().each { e ->
                out.putNextEntry(new ZipEntry(e.name))
                def bytes = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cw = new ClassWriter(0)
                    new ClassReader(bytes).accept(new ClassRemapper(cw, remapper) {
                        AnnotationVisitor visitAnnotation(String d, boolean v) {
                            new AnnotationRemapper(d, super.visitAnnotation(d, v), remapper) {
                                void visit(String n, Object value) { super.visit(n, value instanceof String ? remap(value) : value) }
                                AnnotationVisitor visitArray(String n) { def av = this; new AnnotationVisitor(Opcodes.ASM9, super.visitArray(n)) {
                                    void visit(String n2, Object value) { super.visit(n2, value instanceof String ? remap(value) : value) } } }
                            }
                        }
                    }, 0)
                    bytes = cw.toByteArray()
                }
                out.write(bytes)
                out.closeEntry()
            }
        }
    }
    Files.move(tmp.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING)
}

// ---- 3. resources: rewrite the AARs' res folders into a form aapt (API 29) takes
def resDirs = []
aars.each { entry ->
    def res = new File(entry.dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def fixed = new File(entry.dir, 'res-aapt')
    if (!fixed.exists()) {
        def fractions = []
        res.eachDir { folder ->
            def v = (folder.name =~ /-v(\d+)/)
            if (v.find() && (v.group(1) as int) >= 30) return
            def outFolder = new File(fixed, folder.name)
            outFolder.mkdirs()
            folder.eachFile { f ->
                def out = new File(outFolder, f.name)
                if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath()); return }
                def text = f.getText('UTF-8')
                if (folder.name.startsWith('values')) {
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/(<declare-styleable[^>]*>)([\s\S]*?)(<\/declare-styleable>)/) { all, open, body, close ->
                        open + body.replaceAll(/<attr\b[^>]*name="android:[^"]+"[^>]*>/) { tag -> tag.replaceAll(/\s+format="[^"]*"/, '') } + close
                    }
                    text = text.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/) { all, name, value ->
                        fractions << name
                        "<item name=\"${name}\" type=\"fraction\">${value}</item>"
                    }
                } else {
                    text = text.replace('"@id/', '"@+id/')
                }
                out.setText(text, 'UTF-8')
            }
        }
        // a percentage dimension became a fraction: so do its references
        if (fractions) fixed.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def changed = fractions.inject(text) { t, name -> t.replace("@dimen/${name}<", "@fraction/${name}<").replace("@dimen/${name}\"", "@fraction/${name}\"") }
            if (changed != text) f.setText(changed, 'UTF-8')
        }
    }
    resDirs << [res: fixed, entry: entry]
}

def gen = new File(target, 'generated-sources/r')
def symbols = new File(target, 'aapt-symbols')
[gen, symbols].each { it.deleteDir(); it.mkdirs() }
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.res.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
aars.each { def aarAssets = new File(it.dir, 'assets'); if (aarAssets.isDirectory()) cmd += ['-A', aarAssets.path] }
cmd += ['-J', gen.path, '--output-text-symbols', symbols.path, '-F', apk.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// the app's R: nested classes made open so that the module R classes can extend them
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
appR.text = appR.text.replace('public static final class ', 'public static class ')

// values by type and name, from the app's R.txt
def values = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = (line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/)
    if (m.matches()) values["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}

// each AAR's R: the symbols its R.txt lists, with the app's values
aars.each { entry ->
    def rtxt = new File(entry.dir, 'R.txt')
    def manifest = new File(entry.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !rtxt.length() || !manifest.exists()) return
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    if (pkg == appPackage) return
    def byType = new TreeMap()
    rtxt.eachLine { line ->
        def m = (line =~ /^(int\[\]|int) (\w+) (\w+) /)
        if (!m.find()) return
        def v = values["${m.group(2)} ${m.group(3)}"]
        if (v) byType.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = v
    }
    writeR(gen, pkg, byType)
}

def writeR(File gen, String pkg, Map byType) {
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    if (out.exists()) return
    out.parentFile.mkdirs()
    out.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        byType.each { type, fields ->
            w << "  public static final class ${type} {\n"
            fields.each { name, v ->
                def value = v[0] == 'int[]' ? v[1].replace('{', 'new int[] {') : v[1]
                w << "    public static final ${v[0]} ${name} = ${value};\n"
            }
            w << "  }\n"
        }
        w << "}\n"
    }
}

// the project's module R classes: every package whose R the code imports, and the module packages below
def modulePackages = new TreeSet(project.properties['module.packages']?.split(/\s+/)?.findAll { it } ?: [])
new File(base, 'src/main/java').eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    f.eachLine('UTF-8') { line ->
        def m = (line =~ /^import ([\w.]+)\.R;?\s*$/)
        if (m.matches()) modulePackages << m.group(1)
    }
}
def types = new TreeSet(values.keySet().collect { it.split(' ')[0] })
modulePackages.findAll { it != appPackage }.each { pkg ->
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    if (out.exists()) return
    out.parentFile.mkdirs()
    out.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\n/** This module's R: the app's resources, as the Android build merged them. */\npublic final class R {\n"
        types.each { t -> w << "  public static final class ${t} extends ${appPackage}.R.${t} {}\n" }
        w << "}\n"
    }
}

// ---- 4. Robolectric's test config
def testRes = new File(target, 'generated-test-resources')
def cfg = new File(testRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\n"
if (!project.testResources.any { it.directory == testRes.path }) {
    def r = new org.apache.maven.model.Resource()
    r.directory = testRes.path
    project.addTestResource(r)
}

// ---- 5. the files in the build
def included = new File(target, 'included')
included.deleteDir()
def src = new File(base, 'src/main/java')
project.properties['build.include'].split(/\s+/).findAll { it }.each { rel ->
    def from = new File(src, rel)
    if (!from.exists()) throw new RuntimeException("build.include names a missing path: ${rel}")
    // hard links: the compilers' scanners take them as the files themselves
    Files.walk(from.toPath()).filter { Files.isRegularFile(it) }.forEach { f ->
        def link = included.toPath().resolve(src.toPath().relativize(f))
        Files.createDirectories(link.parent)
        if (!Files.exists(link)) Files.createLink(link, f) // an entry inside another one's folder is linked once
    }
}
def roots = project.compileSourceRoots
roots.remove(src.path)
roots << included.path
roots << gen.path
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) roots << stubs.path
