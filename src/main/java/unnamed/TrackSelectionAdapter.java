/*
 * A list adapter for a player's track-selection menu. Row 0 is a header ("auto" in mode 0, "none"
 * otherwise) and each later row shows one track. Check marks are derived from the player's
 * track-selection overrides and from each track group's selected flags. setTracks replaces the
 * track list and updates the owner's subtitle button icon and description. Binding reads the
 * player from the host, so rows stay unbound while no player is attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilevik.hermesdroid.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionAdapter extends AdapterBase {
    /**
     * Mode 0 produces the auto header, checked when there are no overrides; any other mode
     * produces the none header, and mode 1 also shows item checks based only on selection.
     */
    public final int mode;
    public final PlayerControls owner;
    public final PlayerControls host;

    public List tracks;

    public TrackSelectionAdapter(PlayerControls view, int mode) {
        super();
        this.mode = mode;
        this.owner = view;
        this.tracks = new ArrayList<>();
        this.host = view;
    }

    private final void discardText(String text) {}

    @Override
    public final int getItemCount() {
        // The header row is shown only when there is at least one track; otherwise the list is
        // empty.
        if (this.tracks.isEmpty()) return 0;
        return this.tracks.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // Both branches behave the same way; mode handling happens inside bindItem.
        switch (this.mode) {
            case 0: {
                TrackViewHolder localHolder = (TrackViewHolder) holder;
                bindItem(localHolder, position);
                break;
            }
            default: {
                TrackViewHolder localHolder = (TrackViewHolder) holder;
                bindItem(localHolder, position);
                break;
            }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        int layoutId = R.layout.exo_styled_sub_settings_list_item;
        View view = LayoutInflater.from(this.host.getContext()).inflate(layoutId, parent, false);
        return new TrackViewHolder(view);
    }

    /**
     * True as soon as any listed track's group has an entry in the overrides map.
     */
    public boolean hasOverrideFor(TrackParams parameters) {
        for (int i = 0; i < this.tracks.size(); i++) {
            TrackEntry track = (TrackEntry) this.tracks.get(i);
            TrackGroupInfo tracksKey = track.groupState.group;
            if (parameters.overrides.containsKey(tracksKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The argument must be an ArrayBackedList, since its count and get are used; the button shows
     * the "on" icon and description if any track is selected.
     */
    public void setTracks(List tracks) {
        PlayerControls owner = this.owner;
        ImageView imageView = owner.subtitleButton;
        boolean visible = false;

        for (int i = 0; i < ((ArrayBackedList) tracks).count; i++) {
            TrackEntry track = (TrackEntry) ((ArrayBackedList) tracks).get(i);
            if (track.groupState.selected[track.index]) {
                visible = true;
                break;
            }
        }

        if (imageView != null) {
            imageView.setImageDrawable(visible ? owner.subtitleOnDrawable : owner.subtitleOffDrawable);
            imageView.setContentDescription(visible ? owner.subtitleOnDescription : owner.subtitleOffDescription);
        }

        this.tracks = tracks;
    }

    public void bindItem(TrackViewHolder holder, int position) {
        switch (this.mode) {
            case 1:
                bindTrackItem(holder, position);
                if (position > 0) {
                    TrackEntry track = (TrackEntry) this.tracks.get(position - 1);
                    // In mode 1 the check shown by bindTrackItem is replaced with one based on
                    // selection alone; 0 shows the view and 4 hides it while keeping its space.
                    int visibility = track.groupState.selected[track.index] ? 0 : 4;
                    holder.checkView.setVisibility(visibility);
                }
                return;
            default:
                bindTrackItem(holder, position);
                return;
        }
    }

    public final void bindTrackItem(TrackViewHolder holder, int position) {
        PlayerHandle trackSelListener = this.host.player;
        if (trackSelListener == null) {
            return;
        }

        // Position 0 is the header row and never reads a track.
        if (position == 0) {
            switch (this.mode) {
                case 0: {
                    holder.textView.setText(R.string.exo_track_selection_auto);
                    PlayerHandle ownerPlayer = this.owner.player;
                    // The owner's player is assumed to be the same non-null player checked above;
                    // getClass() throws if it is null.
                    ownerPlayer.getClass();
                    PlayerImpl playerImpl = (PlayerImpl) ownerPlayer;
                    TrackParams parameters = playerImpl.trackSelectionParameters();
                    boolean hasOverride = hasOverrideFor(parameters);
                    // The auto row is checked only when no listed track has an override.
                    int vis = hasOverride ? 4 : 0;
                    holder.checkView.setVisibility(vis);
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, 1));
                    return;
                }
                default: {
                    holder.textView.setText(R.string.exo_track_selection_none);
                    // The none row is checked only when no listed track is selected.
                    boolean selected = true;
                    for (int i = 0; i < this.tracks.size(); i++) {
                        TrackEntry track = (TrackEntry) this.tracks.get(i);
                        if (track.groupState.selected[track.index]) {
                            selected = false;
                            break;
                        }
                    }
                    int vis = selected ? 0 : 4;
                    holder.checkView.setVisibility(vis);
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, 3));
                    return;
                }
            }
        }

        // Track rows are offset by one because of the header.
        TrackEntry track = (TrackEntry) this.tracks.get(position - 1);
        TrackGroupInfo trackGroup = track.groupState.group;
        PlayerHandle trackSelector = trackSelListener;
        PlayerImpl playerImpl = (PlayerImpl) trackSelector;
        TrackParams parameters = playerImpl.trackSelectionParameters();
        Object currentOverride = parameters.overrides.get(trackGroup);
        boolean hasTrackOverride = currentOverride != null;
        boolean hasTrack = track.groupState.selected[track.index];
        // A track row is checked only when its group has an override and the track itself is
        // selected.
        boolean selected = hasTrackOverride && hasTrack;

        holder.textView.setText(track.label);
        int vis = selected ? 0 : 4;
        holder.checkView.setVisibility(vis);
        holder.itemView.setOnClickListener(new TrackClickListener(this, trackSelector, trackGroup, track));
    }
}
