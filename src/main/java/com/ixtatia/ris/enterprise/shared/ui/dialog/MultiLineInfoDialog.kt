/*
 * Shows a dialog that lists subtitle/content pairs, with one inflated row per pair. The nested
 * Builder collects the pair list, the formatting flags and the buttons; build copies them into a
 * new fragment's private fields and then runs the inherited bundle and button setup. When the base
 * class inflates the area above the message, each pair becomes a row whose subtitle is hidden when
 * empty and whose content can be split into bulleted lines. A button click runs that button's
 * action with Unit and then dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.shared.R

class MultiLineInfoDialog: MBGenericDialogFragment<MBGenericDialogViewModel>() {
    /**
     * Subtitle (first) and content (second) pairs, rendered in list order; Builder.build replaces
     * this with the builder's list.
     */
    private var infoList = arrayListOf<Pair<String, String>>()
    private var subtitleBottomMargin:MBMargin = MBMargin.DEFAULT
    private var areSubtitlesCenterAligned: Boolean = true
    private var areTextsCenterAligned: Boolean = true
    private var isContentBulleted: Boolean = false
    private var isContentHorizontallyPadded: Boolean = false
    /**
     * Used both to split content into bullet parts and as the separator appended after each part
     * and each spacer.
     */
    private var bulletSpanDelimiter: String = NEW_LINE_DELIMITER
    /**
     * Passed to BulletSpan as the gap between the bullet and the text.
     */
    private var bulletGapWidth: Int = DEFAULT_BULLET_GAP_WIDTH
    /**
     * Passed to AbsoluteSizeSpan in dip, so each spacer line is this many dp tall.
     */
    private var bulletLineSpace: Int = DEFAULT_BULLET_LINE_SPACE


    /**
     * Each entry names a dimension resource that setLineData turns into a pixel bottom margin
     * under the subtitle.
     */
    enum class MBMargin(val dimenRes: Int) {
        TINY(R.dimen.mb_margin_tiny),
        SMALL(R.dimen.mb_margin_small),
        DEFAULT( R.dimen.mb_margin_default),
        LARGE( R.dimen.mb_margin_large);

    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {
        /**
         * withPairList must be called before build, otherwise reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var overlayMultiLineInfoText: ArrayList<Pair<String, String>>
        private var subtitleBottomMargin:MBMargin = MBMargin.DEFAULT
        private var areSubtitlesCenterAligned: Boolean = true
        private var areTextsCenterAligned: Boolean = true
        private var isContentBulleted: Boolean = false
        private var isContentHorizontallyPadded: Boolean = false
        private var contentBulletSpanDelimiter: String = NEW_LINE_DELIMITER

        fun withTitle(title: String): Builder {
            super.setTitle(title)
            return this
        }
        fun withNegativeButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder {
            super.setNegativeButton(TypedDialogButton(
                title,
                ClickablePurpose.NEGATIVE,
                DialogButtonStyle.SECONDARY,
                false,
                clickAction))
            return this
        }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder {
            super.setPositiveButton(TypedDialogButton(
                title,
                ClickablePurpose.POSITIVE,
                DialogButtonStyle.PRIMARY,
                false,
                clickAction))
            return this
        }
        /**
         * Unlike the other with* methods, this returns nothing, so it cannot be chained. The list
         * is kept by reference, so changes made to it before the rows are inflated still show up.
         */
        fun withPairList(overlayMultiLineInfoText: ArrayList<Pair<String, String>>){
            this.overlayMultiLineInfoText = overlayMultiLineInfoText
        }
        /**
         * The delimiter only takes effect when isContentBulleted is true. Without this call, the
         * subtitles and texts stay centered, the content has no bullets or side padding, and the
         * delimiter is a newline.
         */
        fun withContentFormattingOptions(
            subtitleBottomMargin: MBMargin,
            areSubtitlesCenterAligned: Boolean,
            areTextsCenterAligned: Boolean,
            isContentBulleted: Boolean,
            isHorizontallyPadded: Boolean,
            contentDelimiter: String
        ){
            this.subtitleBottomMargin = subtitleBottomMargin
            this.areSubtitlesCenterAligned = areSubtitlesCenterAligned
            this.areTextsCenterAligned = areTextsCenterAligned
            this.isContentBulleted = isContentBulleted
            this.contentBulletSpanDelimiter = contentDelimiter
            this.isContentHorizontallyPadded = isHorizontallyPadded
        }
        /**
         * Copies the builder state into the fragment before the inherited bundle and button setup
         * run on it.
         */
        fun build(): MultiLineInfoDialog {
            return MultiLineInfoDialog().apply {
                infoList = overlayMultiLineInfoText
                this.subtitleBottomMargin = this@Builder.subtitleBottomMargin
                this.areSubtitlesCenterAligned = this@Builder.areSubtitlesCenterAligned
                this.areTextsCenterAligned = this@Builder.areTextsCenterAligned
                this.isContentBulleted = this@Builder.isContentBulleted
                bulletSpanDelimiter = this@Builder.contentBulletSpanDelimiter
                this.isContentHorizontallyPadded = this@Builder.isContentHorizontallyPadded

                applyBundleToFragment(this)
                applyButtonsToFragment(this)
            }
        }
    }

    /**
     * The container is inflated without a parent. Every row after the first gets top padding, so
     * the first row sits flush.
     */
    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val multiLineInfoDialog = LayoutInflater.from(context).inflate(R.layout.multi_line_info_dialog, null)
        infoList.forEachIndexed { index, infoPair ->
            setLineData(index != 0, infoPair, multiLineInfoDialog.findViewById<LinearLayout>(R.id.multiline_info_layout))
        }

        // The container is attached to root only after all of its rows have been added.
        root.apply { addView(multiLineInfoDialog) }

    }

    // Renders each delimiter-separated part as a bullet followed by a small spacer line.
    private fun getBulletSpanString(content: String): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        // Example: "A\nB" with a "\n" delimiter yields a bulleted "A\n", a 5 dp "\n", a bulleted
        // "B\n" and a 5 dp "\n", so a spacer also follows the last part.
        content.split(bulletSpanDelimiter).forEach { appendedString ->
            appendStringWithBullet(span, appendedString)
            appendStringWithLineSpace(span)
        }
        return span
    }

    private fun appendStringWithBullet(
        spannableStringBuilder: SpannableStringBuilder,
        appendedString: String
    ) {
        // The bullet covers only the text; the trailing delimiter ends the bullet paragraph.
        val bulletString = SpannableString("$appendedString$bulletSpanDelimiter")
        bulletString.setSpan(
            BulletSpan(bulletGapWidth),
            0,
            appendedString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(bulletString)
    }

    private fun appendStringWithLineSpace(spannableStringBuilder: SpannableStringBuilder) {
        val lineSpaceString = SpannableString(bulletSpanDelimiter)
        lineSpaceString.setSpan(
            AbsoluteSizeSpan(bulletLineSpace, true),
            0,
            bulletSpanDelimiter.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(lineSpaceString)
    }

    private fun setLineData(addTopPadding: Boolean, infoPair: Pair<String, String>, infoLayout: LinearLayout) {
        val infoLayoutRow =
            LayoutInflater.from(context) .inflate(R.layout.item_multi_lineinfo, null)
        // Used below as the top padding between rows.
        val bottomPaddingLarge = resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
        val sideMargin = resources.getDimensionPixelSize(R.dimen.mb_margin_small)
        // The cast throws if the subtitle view is missing or its params are not
        // LinearLayout.LayoutParams.
        val llp: LinearLayout.LayoutParams =
            infoLayoutRow.findViewById<TextView>(R.id.txt_subtitle)?.layoutParams as LinearLayout.LayoutParams
        // Only the bottom margin is set; the other three margins are reset to 0.
        llp.setMargins(0, 0, 0, resources.getDimensionPixelSize(subtitleBottomMargin.dimenRes))

        infoLayoutRow.findViewById<TextView>(R.id.txt_subtitle)?.layoutParams = llp
        infoLayoutRow.findViewById<TextView>(R.id.txt_subtitle)?.text = infoPair.first
        // GONE removes the subtitle and its margin from the layout when it is empty.
        infoLayoutRow.findViewById<TextView>(R.id.txt_subtitle).visibility =
            if (infoPair.first.isNotEmpty()) View.VISIBLE else View.GONE

        // When bullets are off, the content is shown as a plain string, and its delimiters stay as
        // literal text.
        infoLayoutRow.findViewById<TextView>(R.id.txt_content)?.text = if(isContentBulleted) getBulletSpanString(infoPair.second) else infoPair.second

        // Center alignment is left to the row layout; the code only switches to start alignment
        // when a flag is false.
        if(!areSubtitlesCenterAligned)
            infoLayoutRow.findViewById<TextView>(R.id.txt_subtitle)?.textAlignment =
                (View.TEXT_ALIGNMENT_TEXT_START)

        if(!areTextsCenterAligned)
            infoLayoutRow.findViewById<TextView>(R.id.txt_content)?.textAlignment = (View.TEXT_ALIGNMENT_TEXT_START)

        // Final padding: rows after the first get the mb_unit_x6 top padding, and with horizontal
        // padding also mb_margin_small on both sides, for example (small, x6, small, 0). The first
        // row gets side padding only when that flag is set.
        if (addTopPadding) {
            infoLayoutRow.setPadding(0, bottomPaddingLarge, 0, 0)
            (if (isContentHorizontallyPadded) infoLayoutRow.setPadding(sideMargin,
                bottomPaddingLarge,
                sideMargin,
                0) else infoLayoutRow.setPadding(0, bottomPaddingLarge, 0, 0))
        } else if (isContentHorizontallyPadded) {
            infoLayoutRow.setPadding(sideMargin,
                0,
                sideMargin,
                0)
        }
        infoLayout.addView(infoLayoutRow)
    }
    /**
     * Unit is cast unchecked to T because the actions take Unit. The dialog is dismissed even when
     * the button has no action.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        @Suppress("UNCHECKED_CAST")
        button.clickAction?.invoke(Unit as T)
        dismiss()
    }

    companion object{
        const val NEW_LINE_DELIMITER = "\n"
        /**
         * Bullet gap in pixels, since BulletSpan takes a raw width.
         */
        const val DEFAULT_BULLET_GAP_WIDTH = 15
        /**
         * Spacer text size in dp, because it is applied with dip = true.
         */
        const val DEFAULT_BULLET_LINE_SPACE = 5
    }
}
