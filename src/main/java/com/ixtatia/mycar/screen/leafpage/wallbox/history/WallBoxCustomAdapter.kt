/*
 * Drives a RecyclerView list with at most one header row, the content items in dataList, and a
 * load-more footer row at the end. Subclasses supply content and footer holders; the header row is
 * a vertical LinearLayout of added header views, and the footer row is a RelativeLayout whose
 * single child is swapped among the loading, failed and end views. setOnLoadMoreListener must be
 * called before the adapter is attached, because the scroll listener and default footer views are
 * set up only in onAttachedToRecyclerView. When scrolling stops with the footer fully visible, the
 * adapter switches to loading and calls the listener. The caller then answers with
 * addLoadMoreData, loadFailed or loadEnd.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R

/**
 * Custom Adapter
 *
 */
@Suppress("unused")
abstract class WallBoxCustomAdapter<T> : RecyclerView.Adapter<WallBoxCustomViewHolder<T>>() {

    /**
     * Content item i sits at adapter position i plus the header count (0 or 1); the add methods
     * compute their notify positions this way.
     */
    protected val dataList: MutableList<T> = ArrayList()

    /**
     * Holds at most one child, because addFooterView clears it before adding, and scrollLoadMore
     * compares that child with mLoadingView.
     */
    protected var mFooterLayout: RelativeLayout? = null
    /**
     * Stays null until the first addHeaderView; it counts as a row only while it has children.
     */
    private var mHeaderLayout: LinearLayout? = null

    /**
     * Footer children for each state; setLoadingView looks up the loading view's text and progress
     * bar by id.
     */
    private var mLoadingView: View? = null
    private var mLoadFailedView: View? = null
    private var mLoadEndView: View? = null
    private var mLoadingViewTv: TextView? = null
    private var mLoadingViewPb: View? = null
    /**
     * Set in onAttachedToRecyclerView; until then the Int-based setters get null from inflate.
     */
    private var mContext: Context? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Turned on by setOnLoadMoreListener and stateNormal and off by stateNoScreen; it decides
     * whether the footer row exists and where it sits.
     */
    private var isOpenLoadMore = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    /**
     * scrollLoadMore fires only in STATE_DEFAULT, so no second load is requested until
     * addLoadMoreData, setNewData or stateDefault resets the state.
     */
    private var currentState = STATE_DEFAULT  //当前状态

    /**
     * The header position gets a holder of the layout that holds the added header views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallBoxCustomViewHolder<T> {
        // Unknown view types fall through to getViewHolder like content.
        return when (viewType) {
            TYPE_CONTENT_VIEW -> {
                getViewHolder(parent, viewType)
            }
            // If no header was ever added, an empty LinearLayout is wrapped so a holder can still
            // be returned.
            TYPE_HEADER_VIEW -> WallBoxCustomViewHolder(mHeaderLayout ?: LinearLayout(parent.context))
            TYPE_FOOTER_VIEW -> {
                // Created before getFooterViewHolder so the subclass finds the footer container
                // non-null.
                if (mFooterLayout == null) {
                    mFooterLayout = RelativeLayout(parent.context)
                }
                getFooterViewHolder(parent, viewType)
            }
            else -> getViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: WallBoxCustomViewHolder<T>, position: Int) {
        when (holder.itemViewType) {
            // The footer holder gets the last item, so this needs at least one item. The header
            // holder gets the first item only when one exists. For content, one header row maps
            // position 3 to dataList[2].
            TYPE_FOOTER_VIEW -> holder.onBind(dataList[dataList.size - 1], position)
            TYPE_HEADER_VIEW -> if (dataList.isNotEmpty()) holder.onBind(dataList[0], position)
            else -> holder.onBind(dataList[position - getHeaderViewCount()], position)
        }
    }

    /**
     * For example, 5 items plus a header with children plus open load-more gives 7.
     */
    override fun getItemCount() = dataList.size + getFooterViewCount() + getHeaderViewCount()

    /**
     * Footer is tested first, so it wins if a position would match both.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isFooterView(position) -> TYPE_FOOTER_VIEW
            isHeaderView(position) -> TYPE_HEADER_VIEW
            else -> TYPE_CONTENT_VIEW
        }
    }

    abstract fun getFooterViewHolder(parent: ViewGroup, viewType: Int): WallBoxCustomViewHolder<T>

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): WallBoxCustomViewHolder<T>

    protected fun createView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        this.onLoadMoreListener = onLoadMoreListener
        this.isOpenLoadMore = true
    }

    private fun isFooterView(position: Int): Boolean {
        // With load-more open, the last adapter position always reports footer type.
        return isOpenLoadMore && position >= itemCount - 1
    }

    protected open fun getFooterViewCount(): Int {
        // The footer row exists only with load-more open and at least one item.
        return if (!isOpenLoadMore || dataList.isEmpty()) 0 else 1
    }

    private fun isHeaderView(position: Int): Boolean {
        return position < getHeaderViewCount()
    }

    protected open fun getHeaderViewCount(): Int {
        // Any number of header views still make a single row.
        return if (mHeaderLayout == null || mHeaderLayout?.childCount == 0) 0 else 1
    }

    open fun addHeaderView(view: View) {
        addHeaderView(view, 0)
    }

    /**
     * Out-of-range indexes append: with 2 children, index 5 or -1 becomes 2.
     */
    open fun addHeaderView(view: View, headerIndex: Int) {
        checkHeaderLayout(view)
        var index = headerIndex
        val childCount = mHeaderLayout?.childCount ?: 0
        if (index < 0 || index > childCount) {
            index = childCount
        }
        mHeaderLayout?.addView(view, index)
        // Only the first child adds the header row; later children just grow the existing row.
        if (mHeaderLayout?.childCount == 1) {
            notifyItemInserted(0)
        }
    }

    open fun removeHeaderView(header: View?) {
        // Notifies only when the last header view leaves, matching getHeaderViewCount dropping to
        // 0.
        if (getHeaderViewCount() == 0) return
        mHeaderLayout?.removeView(header)
        if (mHeaderLayout?.childCount == 0) {
            notifyItemRemoved(0)
        }
    }

    private fun checkHeaderLayout(view: View) {
        if (mHeaderLayout == null) {
            mHeaderLayout = LinearLayout(view.context)
            mHeaderLayout?.orientation = LinearLayout.VERTICAL
            mHeaderLayout?.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * A layout manager must already be set on the RecyclerView, or no load-more scroll listener is
     * added.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mContext = recyclerView.context
        this.mRecyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager
        // 实现滑动到底部自动加载更多
        if (layoutManager != null) {
            initLoadMore(recyclerView, layoutManager)
        }
    }

    private fun initLoadMore(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // Both the flag and the listener must already be set, which setOnLoadMoreListener does in
        // one call.
        if (isOpenLoadMore && onLoadMoreListener != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(view, newState)
                    // Rechecked on each scroll because stateNoScreen can switch load-more off
                    // after the listener is added.
                    if (!isOpenLoadMore) return
                    if (onLoadMoreListener == null) {
                        return
                    }
                    var lastItemPosition = 0
                    // Positions come from completely visible items only; a layout manager that
                    // isn't a LinearLayoutManager yields -1, and the return below ends handling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        lastItemPosition = findLastVisibleItemPosition(layoutManager)
                        if (lastItemPosition < 0) {
                            return
                        }
                        //倒数第二个
                        if (lastItemPosition + 2 == itemCount && currentState != STATE_END) {
                            // 判断是否第一个完全可见，如果是，不应该将控件带上去
                            val firstCompletelyVisibleItemPosition =
                                findFirstVisibleItemPosition(layoutManager)
                            // This branch means the item just before the footer is the last fully
                            // visible one (e.g. itemCount 10, last 8), so the footer is partly
                            // shown. If item 0 is also fully visible, the list doesn't fill the
                            // view and nothing moves.
                            if (firstCompletelyVisibleItemPosition == 0) {
                                return
                            }
                            // The list scrolls back by the gap below the last fully visible item,
                            // e.g. a 40 px gap gives smoothScrollBy(0, -40), which hides the
                            // partly shown footer again.
                            val lastViewByPosition =
                                layoutManager.findViewByPosition(lastItemPosition) ?: return
                            // 获取显示界面最底部到最后一个Item底的距离
                            val distance = view.bottom - view.paddingBottom - lastViewByPosition.bottom
                            // 只有高度不足的时候才需要移动Recyclerview
                            if (distance > 0) {
                                // 将当前控件网上移动一步距离
                                view.smoothScrollBy(0, -distance)
                            }
                        } else if (lastItemPosition + 1 == itemCount) {
                            // The footer is fully visible, so a load is attempted.
                            scrollLoadMore()
                        }
                    }
                }
            })
            //设置加载视图
            setLoadingView(DEFAULT_LOADING_VIEW)
            // The default layouts inflate here because mContext has just been set; setLoadingView
            // above also put the loading view into the footer.
            setLoadFailedView(DEFAULT_FAILED_VIEW)
            setLoadEndView(DEFAULT_END_VIEW)
            //不满一屏时去掉加载更多条目 设置无屏高度状态
            checkFullScreen(recyclerView)
        }
    }

    /**
     * 检测是否全屏  不全屏则隐藏Footer View
     *
     * @param recyclerView recyclerView
     */
    private fun checkFullScreen(recyclerView: RecyclerView) {
        // Posted so the check runs after layout, when visible positions are known.
        recyclerView.post(object : Runnable {
            override fun run() {
                //屏幕可容纳的item不超过一屏状态
                if (!isFullScreen(recyclerView)) {
                    stateNoScreen()
                } else {
                    stateNormal()
                }
            }
        })
    }

    private fun scrollLoadMore(){
        // This blocks repeat calls while loading, after a failure and after the end, when the
        // footer child is not the loading view or the state is not default.
        if (mFooterLayout?.getChildAt(0) == mLoadingView && currentState == STATE_DEFAULT) {
            if (onLoadMoreListener != null) {
                stateLoading()
                this.onLoadMoreListener?.onLoadMore(false)
            }
        }
    }

    /**
     * 判断是否填充了整个屏幕  是否需要滑动加载数据
     *
     * @param recyclerView recyclerView
     *
     * @return  true-填充了一屏幕  false-一屏展示不完全 不需要滑动加载
     */
    private fun isFullScreen(recyclerView: RecyclerView?): Boolean {
        // The list counts as filling the view unless every row, footer included, is fully visible.
        // For example, itemCount 6 with last visible 5 and first visible 0 gives false.
        recyclerView ?: return false
        val layoutManager = recyclerView.layoutManager
        // 找到最后一条  找到第一条 可以看见的，看是否能填充满
        layoutManager ?: return false
        val lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager) + 1
        return lastVisibleItemPosition != itemCount || findFirstVisibleItemPosition(layoutManager) != 0
    }

    private fun findFirstVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        // Both helpers return -1 for layout managers other than LinearLayoutManager.
        return if (layoutManager is LinearLayoutManager) layoutManager.findFirstCompletelyVisibleItemPosition() else -1
    }

    private fun findLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        return if (layoutManager is LinearLayoutManager) layoutManager.findLastCompletelyVisibleItemPosition() else -1
    }

    /*
     ******************************** Foot View ***********************************
     */

    /**
     * 展示加载更多视图
     */
    private fun addFooterView(footerView: View?) {
        // A null view leaves the footer unchanged.
        footerView ?: return
        if (mFooterLayout == null) {
            mFooterLayout = RelativeLayout(footerView.context)
        }
        // Clearing first keeps the footer to one child.
        removeFooterView()
        mFooterLayout?.addView(footerView, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 移除加载更多
     */
    private fun removeFooterView() {
        mFooterLayout?.removeAllViews()
    }

    /*
     ******************************** set Foot View ***********************************
     */

    /**
     * 设置加载视图
     *
     * @param loadingView loadingView
     */
    private fun setLoadingView(loadingView: View?) {
        mLoadingView = loadingView
        mLoadingViewTv = mLoadingView?.findViewById(R.id.tv_wallbox_load_more)
        mLoadingViewPb = mLoadingView?.findViewById(R.id.pb_wallbox_load_more)
        // Resets the state and hides the progress bar before the view is shown.
        stateDefault()
        addFooterView(mLoadingView)
    }

    open fun setLoadingView(loadingId: Int) {
        // Gives null when the id is not positive or the adapter isn't attached; the private setter
        // then stores null, and addFooterView leaves the current footer in place.
        val loadingView = mContext?.let { inflate(it, loadingId) }
        setLoadingView(loadingView)
    }

    /**
     * Only stored here; loadFailed puts it into the footer.
     */
    open fun setLoadFailedView(loadFailedView: View?) {
        mLoadFailedView = loadFailedView
    }

    open fun setLoadFailedView(loadFailedId: Int) {
        val loadingFailedView = mContext?.let { inflate(it, loadFailedId) }
        setLoadFailedView(loadingFailedView)
    }

    open fun setLoadEndView(loadEndView: View?) {
        mLoadEndView = loadEndView
    }

    open fun setLoadEndView(loadEndId: Int) {
        val loadingEndView = mContext?.let { inflate(it, loadEndId) }
        setLoadEndView(loadingEndView)
    }

    private fun inflate(context: Context, layoutId: Int): View? {
        return if (layoutId > 0) {
            // Inflated without a parent; addFooterView supplies match-parent/wrap-content params
            // when adding it.
            LayoutInflater.from(context).inflate(layoutId, null)
        } else null
    }

    /*
     ******************************** load state ***********************************
     */

    /**
     * 设置状态为无满屏状态
     */
    private fun stateNoScreen() {
        // Runs at most once: the flag is cleared, so later calls return early. STATE_END also
        // blocks the scroll-back branch, and the footer count drops to 0.
        if (!isOpenLoadMore) return
        currentState = STATE_END
        //防止重复关闭
        isOpenLoadMore = false
        removeFooterView()
        notifyItemRemoved(itemCount)
    }

    /**
     * 设置状态为正常
     */
    open fun stateNormal() {
        // Reinflates all three default views, replacing any custom ones, and rebinds every row.
        isOpenLoadMore = true
        setLoadingView(DEFAULT_LOADING_VIEW)
        setLoadFailedView(DEFAULT_FAILED_VIEW)
        setLoadEndView(DEFAULT_END_VIEW)
        notifyDataSetChanged()
    }

    /**
     * 状态为结束
     *
     */
    open fun loadEnd() {
        currentState = STATE_END
        // Without an end view, an empty View takes the footer so the loading view is gone, and
        // scrollLoadMore stops firing.
        addFooterView(mLoadEndView ?: View(mContext))
    }

    /**
     * 加载失败
     *
     */
    open fun loadFailed() {
        // A tap puts the loading view back and calls the listener with isReload true; the state
        // stays FAILED until data is added or stateDefault runs.
        currentState = STATE_FAILED
        addFooterView(mLoadFailedView)
        mLoadFailedView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                addFooterView(mLoadingView)
                onLoadMoreListener?.onLoadMore(true)
            }
        })
    }

    private fun stateLoading() {
        currentState = STATE_LOADING
        mLoadingViewPb?.visibility = View.VISIBLE
    }

    /**
     * 默认状态
     *
     */
    protected fun stateDefault() {
        currentState = STATE_DEFAULT
        mLoadingViewPb?.visibility = View.GONE
    }

    /*
     ********************************  Data ***********************************
     */

    open fun addLoadMoreData(list: List<T>) {
        // With a header and 10 items, adding 3 notifies the range starting at 11 with count 3; the
        // state then returns to default so the next load can fire.
        val size = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(size + getHeaderViewCount(), list.size)
        stateDefault()
    }

    open fun addLoadMoreData(data: T) {
        val size = dataList.size
        dataList.add(data)
        notifyItemInserted(size + getHeaderViewCount())
        stateDefault()
    }

    open fun addRefreshData(list: List<T>) {
        // New items go after the header at the top; the load state is left unchanged.
        dataList.addAll(0, list)
        notifyItemRangeInserted(getHeaderViewCount(), list.size)
        mRecyclerView?.scrollToPosition(0)
    }

    open fun addRefreshData(data: T) {
        dataList.add(0, data)
        notifyItemInserted(getHeaderViewCount())
        mRecyclerView?.scrollToPosition(0)
    }

    open fun setNewData( list: List<T>) {
        // The state is reset before the full rebind, so a finished or failed load can trigger
        // loading again.
        stateDefault()
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        // 条目类型
        const val TYPE_CONTENT_VIEW = 100001
        const val TYPE_FOOTER_VIEW = 100002
        const val TYPE_HEADER_VIEW = 100003

        // 上拉加载更多布局
        private val DEFAULT_LOADING_VIEW = R.layout.item_wallbox_history_load_more
        // 加载失败视图
        private val DEFAULT_FAILED_VIEW = R.layout.item_wallbox_history_load_failed
        // 加载到底视图
        private val DEFAULT_END_VIEW = R.layout.item_wallbox_history_load_end

        /**
         * States are compared only for equality.
         */
        private const val STATE_DEFAULT = 10000
        private const val STATE_LOADING = STATE_DEFAULT + 1
        private const val STATE_FAILED = STATE_DEFAULT + 2
        private const val STATE_END = STATE_DEFAULT + 3
    }

    /**
     * 加载更多监听器
     *
     */
    interface OnLoadMoreListener {
        /**
         * 加载更多回调
         *
         * @param isReload 是否为重新加载
         */
        fun onLoadMore(isReload: Boolean)
    }

}
