/*
 * Builds a jar that holds an archive comment and three entries, plus an empty folder. It checks
 * that DispatchLambda(17, …), given a Finder over a loader that sees only those two locations,
 * returns one (file system, root) pair per location in the loader's order.
 */
package app.shell

import app.vfs.ZipVfs
import app.vfszip.Finder
import java.net.URLClassLoader
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DispatchLambdaTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun resourceRootsReadTheJarCentralDirectory() {
        val jar = tmp.newFile("t.jar")
        ZipOutputStream(jar.outputStream()).use { zip ->
            zip.setComment("a trailing comment")
            for (name in listOf("META-INF/MANIFEST.MF", "dir/b.txt", "A.class")) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(name.toByteArray())
                zip.closeEntry()
            }
        }
        val dir = tmp.newFolder("res")
        // A null parent keeps the loader from seeing any class-path roots besides these two.
        val loader = URLClassLoader(arrayOf(dir.toURI().toURL(), jar.toURI().toURL()), null)
        val roots = DispatchLambda(17, Finder(loader)).invoke() as List<*>
        val (dirRoot, jarRoot) = roots.map { it as Pair<*, *> }
        assertEquals(dir.toOkioPath(), dirRoot.second)
        assertEquals(Finder.ROOT, jarRoot.second)
        val keys = (jarRoot.first as ZipVfs).entries.keys.map { it.toString() }.toSet()
        // Directory keys are built from the entry paths, and the .class entry is left out of the
        // set.
        assertEquals(setOf("/", "/META-INF", "/META-INF/MANIFEST.MF", "/dir", "/dir/b.txt"), keys)
    }
}
