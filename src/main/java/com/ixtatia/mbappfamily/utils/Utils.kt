package com.ixtatia.mbappfamily.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.io.File

/** Encodes a bitmap into bytes. */
interface BitmapConverter {
    fun convert(bitmap: Bitmap): ByteArray
}

class PngBitmapConverter : BitmapConverter {
    override fun convert(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it); it.toByteArray() }
}

fun Bitmap.convertWith(converter: BitmapConverter): ByteArray = converter.convert(this)

/**
 * Decodes the image and scales it down, keeping its aspect ratio, until it fits into the given
 * size; null when the bytes are no image.
 */
fun ByteArray.resizeBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
    val bitmap = BitmapFactory.decodeByteArray(this, 0, size) ?: return null
    val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}

/** Shows the dialog in the activity, when there is one. */
fun DialogFragment.showInFragment(activity: FragmentActivity?, tag: String? = null) {
    activity?.let { show(it.supportFragmentManager, tag) }
}

/**
 * Draws a line of one pixel in [color] below each item but the last, and a line of
 * [boundaryTopHeightDp] above the first item (none for 0).
 */
class LineDividerDecorator(color: Int, boundaryTopHeightDp: Int = 0) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }
    private val boundaryTopHeight = (boundaryTopHeightDp * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (parent.getChildAdapterPosition(view) == 0) boundaryTopHeight else 0, 0, LINE_HEIGHT)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAt(0)?.takeIf { boundaryTopHeight > 0 && parent.getChildAdapterPosition(it) == 0 }?.let { first ->
            canvas.drawRect(parent.paddingLeft.toFloat(), (first.top - boundaryTopHeight).toFloat(),
                (parent.width - parent.paddingRight).toFloat(), first.top.toFloat(), paint)
        }
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            canvas.drawRect(
                parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + LINE_HEIGHT).toFloat(), paint
            )
        }
    }

    companion object {
        private const val LINE_HEIGHT = 1
    }
}

/** An address to open outside the app (the browser) or inside it. */
class LinkOut(private val url: String, private val method: Method) {

    enum class Method {
        EXTERNAL,
        INTERNAL
    }

    val intent: Intent
        get() = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (method == Method.EXTERNAL) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}

/** Shares the app's files with other apps. */
class MBAppFamilyFileProvider : FileProvider() {
    companion object {
        fun authority(context: Context) = "${context.packageName}.mbappfamily.fileprovider"

        fun getUriForFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, authority(context), file)
    }
}

/** Opens downloaded agreement documents. */
object AgreementsFileProvider {

    /** An intent that shows the PDF at [path], or null when no app on the device shows PDFs. */
    fun getPdfIntent(context: Context, path: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(MBAppFamilyFileProvider.getUriForFile(context, File(path)), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }
}

/** The brand pattern of the vehicle's segment. */
fun com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.toVehicleBrand(): com.ixtatia.mbuikit.image.background.Brand =
    when (this) {
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.AMG -> com.ixtatia.mbuikit.image.background.Brand.AMG
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.EQ -> com.ixtatia.mbuikit.image.background.Brand.EQ
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.MAYBACH -> com.ixtatia.mbuikit.image.background.Brand.MAYBACH
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.SCLASS -> com.ixtatia.mbuikit.image.background.Brand.SCLASS
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment.DEFAULT -> com.ixtatia.mbuikit.image.background.Brand.MERCEDES
    }

/** The brand of the vehicle, from its segment. */
val com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo.brand: com.ixtatia.mbuikit.image.background.Brand
    get() = vehicleSegment?.toVehicleBrand() ?: com.ixtatia.mbuikit.image.background.Brand.MERCEDES
