// Stand-ins for the library pieces that TrackSelectionAdapter (the player controls' track list)
// uses, under the renamed names it gives them: androidx.recyclerview's adapter and view holder, and
// media3's player controls view, player, track selection parameters, track groups and the list item's
// view holder, with Guava's array-backed immutable list. media3 and recyclerview aren't served here.
// Called members only; the player plays nothing and selects no track by itself.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brilevik.hermesdroid.R

/** RecyclerView.Adapter: the row count, and a row's holder made and bound. */
abstract class AdapterBase {
    abstract fun getItemCount(): Int

    abstract fun onBindViewHolder(holder: ViewHolderBase, position: Int)

    abstract fun onCreateViewHolder(parent: ViewGroup): ViewHolderBase
}

/** RecyclerView.ViewHolder: the row's view. */
open class ViewHolderBase(@JvmField val itemView: View)

/** The sub-settings list item's holder: its text and its check mark. */
class TrackViewHolder(itemView: View) : ViewHolderBase(itemView) {
    @JvmField val textView: TextView = itemView.findViewById<TextView>(R.id.exo_text)!!
    @JvmField val checkView: View = itemView.findViewById<View>(R.id.exo_check)!!
}

/** media3's player controls view: its player and its subtitle button with the button's two looks. */
open class PlayerControls(context: Context) : FrameLayout(context) {
    @JvmField var player: PlayerHandle? = null
    @JvmField var subtitleButton: ImageView? = null
    @JvmField var subtitleOnDrawable: Drawable? = null
    @JvmField var subtitleOffDrawable: Drawable? = null
    @JvmField var subtitleOnDescription: String? = null
    @JvmField var subtitleOffDescription: String? = null
}

/** media3's Player. */
interface PlayerHandle

/** media3's player: it holds the track selection parameters it is given. */
class PlayerImpl : PlayerHandle {
    private var parameters = TrackParams(emptyMap<Any?, Any?>())

    fun trackSelectionParameters(): TrackParams = parameters

    fun setTrackSelectionParameters(parameters: TrackParams) {
        this.parameters = parameters
    }
}

/**
 * media3's TrackSelectionParameters: the overrides by track group, each the list of the group's
 * track indices to play (an empty list plays none of the group).
 */
class TrackParams(@JvmField val overrides: Map<*, *>)

/** media3's TrackGroup. */
class TrackGroupInfo

/** media3's Tracks.Group: a track group and which of its tracks are selected. */
class TrackGroupState(@JvmField val group: TrackGroupInfo, @JvmField val selected: BooleanArray)

/** One listed track: its group, its index in the group and its label. */
class TrackEntry(@JvmField val groupState: TrackGroupState, @JvmField val index: Int, @JvmField val label: String)

/** Guava's immutable list over the first count elements of an array. */
class ArrayBackedList(@JvmField val array: Array<Any?>, @JvmField val count: Int) : w75() {
    override fun get(index: Int): Any? {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("$index of $count")
        return array[index]
    }

    override val size: Int
        get() = count
}

/** The leading row's click: kind 1 ("Auto") drops the listed groups' overrides; kind 3 ("None") plays none of them. */
class AdapterClickListener(private val adapter: TrackSelectionAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val player = adapter.owner.player as? PlayerImpl ?: return
        val overrides = LinkedHashMap(player.trackSelectionParameters().overrides)
        for (track in adapter.tracks) {
            val group = (track as TrackEntry).groupState.group
            if (kind == 3) overrides[group] = emptyList<Int>() else overrides.remove(group)
        }
        player.setTrackSelectionParameters(TrackParams(overrides))
    }
}

/** A track row's click: its group plays that track alone. */
class TrackClickListener(
    private val adapter: TrackSelectionAdapter,
    private val player: PlayerHandle,
    private val group: TrackGroupInfo,
    private val track: TrackEntry,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val impl = player as PlayerImpl
        val overrides = LinkedHashMap(impl.trackSelectionParameters().overrides)
        overrides[group] = listOf(track.index)
        impl.setTrackSelectionParameters(TrackParams(overrides))
    }
}
