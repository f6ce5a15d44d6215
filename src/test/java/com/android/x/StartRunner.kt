/*
 * Launches MainActivity under Robolectric with native graphics, walks its Compose semantics tree
 * to print every text, and draws the window into target/screen.png. HostStandIns.install runs
 * before the activity is built. The main looper is then idled so pending work and composition
 * settle before the screen is read.
 */
package com.android.x

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.x.host.HostStandIns
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test; run it with `mvn -B test -Dtest=StartRunner`): the stand-ins of stubs/
 * are put in place, MainActivity is launched under Robolectric, the texts on screen are printed and
 * the screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        HostStandIns.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // findCompose returns the first Compose root found depth-first. The !! stops the run when
        // the window holds no Compose content.
        val root = findCompose(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        println("Screen texts:")
        printTexts(root)
        // The bitmap matches the laid-out decor view. A width or height of zero would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the file throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as target/screen.png")
    }

    /**
     * The view itself is checked before its children, and children are checked in child order, so
     * the first match is also the shallowest along that path.
     */
    private fun findCompose(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findCompose(group.getChildAt(it)) } }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
        // Editable texts print in brackets to tell input fields apart from plain text.
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [$it]") }
        // Children of an unmerged node are unmerged too, so texts inside merged nodes are each
        // printed.
        node.children.forEach { printTexts(it) }
    }
}
