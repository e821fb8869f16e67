/*
 * Renders one row for each index of a lazy list. l reads the element at that index from items,
 * builds or reuses the row's callbacks, and passes them to an item composable for that kind. Each
 * case casts the three Object fields to the types it expects, so a constructor call must put each
 * value in the slot its kind reads. Every case first folds the scope and index checks into a dirty
 * mask, then renders only when V accepts it and otherwise calls Y. Callbacks are kept through Q
 * and n0, and rebuilt only when an h or f check on their inputs returns true.
 */
package unnamed;

import android.content.Context;

import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.ManagedFileEntry;
import com.brilevik.hermesdroid.data.model.ModelCapabilities;
import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.PinnedModel;
import com.brilevik.hermesdroid.data.model.ProcessInfo;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.WebhookSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Item content for the lazy lists of several screens; kind selects the list.
public final class ComposeBlockLambda implements zb2 {

    /**
     * Picks the case in l: 0 connector accounts, 1 certificate entries, 2 cron jobs, 3 managed
     * files, 4 pinned models, 5 projects, 6 processes, and any other value webhook subscriptions.
     */
    public final int kind;
    /**
     * Element source read at the index argument. Kinds 1 and 5 cast it to ArrayList, so for those
     * kinds it must be an ArrayList or the cast throws.
     */
    public final List items;
    /**
     * Holds an e16 for kinds 0 and 2, a jb2 action for kind 1, the FileBrowserViewModel for kind 3
     * and a Map from provider slug to ModelProvider for kind 4. It holds the ProjectsUiState for
     * kind 5, a session id String for kind 6 and the WebhooksViewModel for the default kind.
     */
    public final Object first;
    /**
     * Holds a y24 passed into content or callbacks for kinds 0, 2 and 6, and an ArrayList whose
     * size bounds the dividers for kind 1. Kind 3 reads a y24 holding FilesUiState, kind 4 an
     * optional xb2 that may be null, kind 5 the ProjectsViewModel, and the default kind a y24
     * holding WebhooksUiState.
     */
    public final Object second;
    /**
     * Holds a y24 for kind 0, the sb3 layout direction used for divider insets for kind 1, an ac1
     * for kind 2 and the Android Context for kind 3. Kind 4 reads the xb2 show action, kind 5 a
     * jb2 open action, kind 6 a jb2 that is only tested for null, and the default kind a y24 given
     * to the state callback.
     */
    public final Object third;

    /**
     * Always gives kind 2. The arguments arrive as items, second, first, third, not in field
     * order, so the e16 goes to first and the ac1 to third.
     */
    public ComposeBlockLambda(List items, y24 second, e16 first, ac1 third) {
        this.kind = 2;
        this.items = items;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Takes first, then third, then second, then kind. A caller that passes values in field order
     * swaps second and third.
     */
    public ComposeBlockLambda(List list, Object first, Object third, y24 second, int kind) {
        this.kind = kind;
        this.items = list;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Called with the list scope, the row index, the composer and the changed flags, each cast on
     * entry. A non-Number index or flags argument therefore throws ClassCastException. Every case
     * returns dt6.a, whether it rendered or called Y.
     */
    @Override
    public final Object l(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        int $dirty;
        int indexBits;
        int $dirty1;
        gd3 $this$LazyColumn = (gd3) scope;
        int index = ((Number) indexArg).intValue();
        sc2 $composer = (sc2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Mark which of the scope and index arguments changed, then skip when nothing did.
                if (($changed & 6) == 0) {
                    // When the caller left bits 1 and 2 of $changed clear, f on the scope sets
                    // them: 4 when it returns true, 2 when it returns false.
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                // Bits 4 and 5 (mask 48) likewise come from d(index), 32 when true and 16 when
                // false, unless the caller already set them.
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7. The masked value equals 146 only when the
                // scope bits read 2, the index bits read 16, bit 7 is set and bit 0 is clear. For
                // example, $changed 128 with f and d both false gives 128|2|16 = 146, so V gets
                // false, while $changed 0 gives 18 and V gets true.
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    // The element is read only in the rendering branch, and get throws if index
                    // lies outside items.
                    ConnectorAccount acct = (ConnectorAccount) this.items.get(index);
                    // Each e0 call with a fixed key is matched by one q(false) before its branch
                    // ends. Keep the pairs balanced when adding or removing content.
                    $composer.e0(-653700140);
                    // The row content is a DetailScreenContent over first, the account, second and
                    // third, wrapped by ub0.F with its own key and passed to ba0.b with
                    // qv5.f(dz3.m, 1.0f) as modifier.
                    ba0.b(qv5.f(dz3.m, 1.0f), null, null, null, null, ub0.F(-1334745068, new DetailScreenContent((e16) this.first, acct, (y24) this.second, (y24) this.third), $composer), $composer, 196614, 30);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 1:
                sb3 layoutDirection = (sb3) this.third;
                jb2 action = (jb2) this.first;
                // Builds the same dirty mask as case 0, from the scope through f and from the
                // index through d.
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    CertificateEntry section = (CertificateEntry) ((ArrayList) this.items).get(index);
                    $composer.e0(1038774869);
                    // The tap callback is rebuilt when f on action or h on section returns true,
                    // or when Q returns vz0.a. Otherwise the ConnectorTask stored through n0 is
                    // taken back from Q.
                    boolean invalid$iv = $composer.f(action) | $composer.h(section);
                    Object value = $composer.Q();
                    if (invalid$iv || value == vz0.a) {
                        value = new ConnectorTask(2, action, section);
                        $composer.n0(value);
                    }
                    hb2 onClick = (hb2) value;
                    // j90.p draws the row with the tap callback, an 8.0f value through cd5.b and a
                    // ListItemContent for the section with argument 1.
                    j90.p(onClick, qv5.f(dz3.m, 1.0f), false, cd5.b(8.0f), null, null, ub0.F(-735702152, new ListItemContent(section, 1), $composer), $composer, 805306416, 500);
                    // A divider follows every row except the last.
                    if (index < ((ArrayList) this.second).size() - 1) {
                        // The bound comes from the size of second, not of items. With second
                        // holding 3 entries, indices 0 and 1 take this branch and index 2 takes
                        // the empty one.
                        $composer.e0(1039076622);
                        qf4 paddingValues = b90.b;
                        // The two inset values come from b90.b through v41.l and v41.k with
                        // layoutDirection. The string ca-certificate-divider is attached through
                        // v95.m, and 0.5f and an alpha of 0.24f are passed with the composer's
                        // fu0.a value.
                        ya0.d(v95.m(v41.y(dz3.m, v41.l(paddingValues, layoutDirection), 0.0f, v41.k(paddingValues, layoutDirection), 0.0f, 10), "ca-certificate-divider"), 0.5f, vt0.b(0.24f, ((du0) $composer.j(fu0.a)).A), $composer, 48, 0);
                        $composer.q(false);
                    } else {
                        // The empty e0/q pair gives this branch the same number of matched calls
                        // as the divider branch.
                        $composer.e0(1039654183);
                        $composer.q(false);
                    }
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 2:
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    CronJob job = (CronJob) this.items.get(index);
                    $composer.e0(119489341);
                    gz3 rowModifier = qv5.f(dz3.m, 1.0f);
                    // The click callback depends only on h(job). The value in second is put into
                    // the ConnectorTask when the callback is built and is not checked again.
                    boolean jobChanged = $composer.h(job);
                    Object onJobClick = $composer.Q();
                    if (jobChanged || onJobClick == vz0.a) {
                        onJobClick = new ConnectorTask(10, job, (y24) this.second);
                        $composer.n0(onJobClick);
                    }
                    // jf1.p attaches the click callback to the row modifier, and the content is
                    // DetailScreenContent variant 1 over first, the job and third.
                    ba0.b(jf1.p(rowModifier, false, null, null, (hb2) onJobClick, 15), null, t90.P(((du0) $composer.j(fu0.a)).F, $composer), null, null, ub0.F(-1870079774, new DetailScreenContent((e16) this.first, job, (ac1) this.third, 1), $composer), $composer, 196608, 26);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 3:
                Context localContext = (Context) this.third;
                m36 filesState = (y24) this.second;
                FileBrowserViewModel fileViewModel = (FileBrowserViewModel) this.first;
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    ManagedFileEntry entry = (ManagedFileEntry) this.items.get(index);
                    $composer.e0(349907412);
                    // The row counts as selected when its path is in selectedPaths, or when uw2.F
                    // of activePath and the path holds. getValue is read once for each test.
                    boolean displayAsSelected = ((FilesUiState) filesState.getValue()).selectedPaths.contains(entry.getPath()) || uw2.F(((FilesUiState) filesState.getValue()).activePath, entry.getPath());
                    // The main callback depends on the entry, the view model and the Context. The
                    // secondary callback below depends only on the view model and the entry.
                    boolean entryInvalid = $composer.h(entry) | $composer.h(fileViewModel) | $composer.h(localContext);
                    Object onEntryClick = $composer.Q();
                    if (entryInvalid || onEntryClick == vz0.a) {
                        onEntryClick = new ProfileActionTask(entry, fileViewModel, localContext, 2);
                        $composer.n0(onEntryClick);
                    }
                    hb2 entryAction = (hb2) onEntryClick;
                    boolean secondaryInvalid = $composer.h(fileViewModel) | $composer.h(entry);
                    Object secondaryAction = $composer.Q();
                    if (secondaryInvalid || secondaryAction == vz0.a) {
                        secondaryAction = new ConnectorTask(11, fileViewModel, entry);
                        $composer.n0(secondaryAction);
                    }
                    FileListItems.FileItem(entry, null, null, null, displayAsSelected, entryAction, (hb2) secondaryAction, $composer, ManagedFileEntry.$stable, 14);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 4:
                xb2 show = (xb2) this.third;
                xb2 optionalAction = (xb2) this.second;
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    PinnedModel pm = (PinnedModel) this.items.get(index);
                    $composer.e0(-465486318);
                    // The provider comes from first by provider slug, then its capabilities map is
                    // read by model name. A missing provider, a null map or an absent name all
                    // leave cap null, so a slug absent from first goes straight to cap = null.
                    ModelProvider provider = (ModelProvider) ((Map) this.first).get(pm.getProviderSlug());
                    Map<String, ModelCapabilities> caps;
                    ModelCapabilities cap;
                    if (provider != null && (caps = provider.getCapabilities()) != null) {
                        cap = caps.get(pm.getModelName());
                    } else {
                        cap = null;
                    }
                    String modelId = pm.getModelName();
                    hb2 onOptionalAction;
                    // The optional callback exists only when second is non-null. The null path
                    // still issues a matched e0/q pair and passes null to ModelItem.
                    if (optionalAction != null) {
                        $composer.e0(-465144513);
                        boolean optionalInvalid = $composer.f(optionalAction) | $composer.h(pm);
                        Object optionalValue = $composer.Q();
                        if (optionalInvalid || optionalValue == vz0.a) {
                            optionalValue = new PinnedModelCallback(optionalAction, pm, 0);
                            $composer.n0(optionalValue);
                        }
                        onOptionalAction = (hb2) optionalValue;
                        $composer.q(false);
                    } else {
                        $composer.e0(-464999247);
                        $composer.q(false);
                        onOptionalAction = null;
                    }
                    boolean showInvalid = $composer.f(show) | $composer.h(pm);
                    Object showValue = $composer.Q();
                    if (showInvalid || showValue == vz0.a) {
                        // The show callback is always built, as PinnedModelCallback variant 1
                        // around third. Variant 0 above wraps second.
                        showValue = new PinnedModelCallback(show, pm, 1);
                        $composer.n0(showValue);
                    }
                    // ModelItem gets the model name, true, the two callbacks, null and the
                    // capability. The last argument is ModelCapabilities.$stable shifted left by
                    // 15, ORed with 0x30.
                    ModelListItems.ModelItem(modelId, true, onOptionalAction, (hb2) showValue, null, cap, $composer, ModelCapabilities.$stable << 15 | 0x30);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 5:
                jb2 openAction = (jb2) this.third;
                ProjectsViewModel projectsViewModel = (ProjectsViewModel) this.second;
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    ProjectInfo project = (ProjectInfo) ((ArrayList) this.items).get(index);
                    $composer.e0(-55010523);
                    // actionInFlight holds when uw2.F of the state's actionProjectId and this
                    // project's id is true.
                    boolean actionInFlight = uw2.F(((ProjectsUiState) this.first).actionProjectId, project.getId());
                    // Six callbacks follow, each kept the same way. ProjectCallback variants 0 to
                    // 2 and ProjectValueCallback variants 0 and 1 depend on the view model and the
                    // project. ConnectorTask 20 depends on openAction and the project.
                    boolean selectInvalid = $composer.h(projectsViewModel) | $composer.h(project);
                    Object onSelect = $composer.Q();
                    if (selectInvalid || onSelect == vz0.a) {
                        onSelect = new ProjectCallback(projectsViewModel, project, 0);
                        $composer.n0(onSelect);
                    }
                    hb2 selectAction = (hb2) onSelect;
                    boolean openInvalid = $composer.f(openAction) | $composer.h(project);
                    Object onOpen = $composer.Q();
                    if (openInvalid || onOpen == vz0.a) {
                        onOpen = new ConnectorTask(20, openAction, project);
                        $composer.n0(onOpen);
                    }
                    hb2 openProjectAction = (hb2) onOpen;
                    boolean firstChangeInvalid = $composer.h(projectsViewModel) | $composer.h(project);
                    Object onFirstChange = $composer.Q();
                    if (firstChangeInvalid || onFirstChange == vz0.a) {
                        onFirstChange = new ProjectValueCallback(projectsViewModel, project, 0);
                        $composer.n0(onFirstChange);
                    }
                    jb2 firstChangeAction = (jb2) onFirstChange;
                    boolean secondChangeInvalid = $composer.h(projectsViewModel) | $composer.h(project);
                    Object onSecondChange = $composer.Q();
                    if (secondChangeInvalid || onSecondChange == vz0.a) {
                        onSecondChange = new ProjectValueCallback(projectsViewModel, project, 1);
                        $composer.n0(onSecondChange);
                    }
                    jb2 secondChangeAction = (jb2) onSecondChange;
                    boolean secondActionInvalid = $composer.h(projectsViewModel) | $composer.h(project);
                    Object onSecondAction = $composer.Q();
                    if (secondActionInvalid || onSecondAction == vz0.a) {
                        onSecondAction = new ProjectCallback(projectsViewModel, project, 1);
                        $composer.n0(onSecondAction);
                    }
                    hb2 secondProjectAction = (hb2) onSecondAction;
                    boolean thirdActionInvalid = $composer.h(projectsViewModel) | $composer.h(project);
                    Object onThirdAction = $composer.Q();
                    if (thirdActionInvalid || onThirdAction == vz0.a) {
                        onThirdAction = new ProjectCallback(projectsViewModel, project, 2);
                        $composer.n0(onThirdAction);
                    }
                    // ProjectItem takes them in a fixed order: select, open, the two value
                    // callbacks, then ProjectCallback variants 1 and 2. Swapping two of the same
                    // type would still compile.
                    ProjectListItems.ProjectItem(project, actionInFlight, selectAction, openProjectAction, firstChangeAction, secondChangeAction, secondProjectAction, (hb2) onThirdAction, $composer, ProjectInfo.$stable);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            case 6:
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    ProcessInfo process = (ProcessInfo) this.items.get(index);
                    $composer.e0(-1234784094);
                    // isConfirming applies uw2.F to first, a session id String, and the process's
                    // session id.
                    boolean isConfirming = uw2.F((String) this.first, process.getSessionId());
                    hb2 onProcessClick;
                    // third is only tested for null. When it is present, the click callback is
                    // ConnectorTask 27 over the process and second, kept on h(process) alone. When
                    // it is absent, ProcessItem receives null.
                    if (((jb2) this.third) != null) {
                        $composer.e0(-1234568211);
                        boolean processInvalid = $composer.h(process);
                        Object processValue = $composer.Q();
                        if (processInvalid || processValue == vz0.a) {
                            processValue = new ConnectorTask(27, process, (y24) this.second);
                            $composer.n0(processValue);
                        }
                        onProcessClick = (hb2) processValue;
                        $composer.q(false);
                    } else {
                        $composer.e0(-1234538080);
                        $composer.q(false);
                        onProcessClick = null;
                    }
                    ProcessListItems.ProcessItem(process, isConfirming, onProcessClick, $composer, ProcessInfo.$stable);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
            default:
                // Any kind other than 0 to 6 ends here, so kind 7 and kind 42 both render webhook
                // rows.
                WebhooksViewModel webhooksViewModel = (WebhooksViewModel) this.first;
                if (($changed & 6) == 0) {
                    if (!$composer.f($this$LazyColumn)) {
                        $dirty = $changed | 2;
                    } else {
                        $dirty = $changed | 4;
                    }
                } else {
                    $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    if ($composer.d(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }
                    $dirty1 = $dirty | indexBits;
                } else {
                    $dirty1 = $dirty;
                }
                if ($composer.V($dirty1 & 1, ($dirty1 & 147) != 146)) {
                    WebhookSubscription sub = (WebhookSubscription) this.items.get(index);
                    $composer.e0(-1049270122);
                    // The confirming flag reads the current WebhooksUiState from second on each
                    // pass, and applies uw2.F to its confirmingName and the subscription name.
                    boolean isConfirmingWebhook = uw2.F(((WebhooksUiState) ((y24) this.second).getValue()).confirmingName, sub.getName());
                    // Of the three callbacks, ItemAction 26 and the first WebhookCallback depend
                    // on the view model and the subscription. The last WebhookCallback depends on
                    // the subscription only, with third taken in when it is built.
                    boolean changeInvalid = $composer.h(webhooksViewModel) | $composer.h(sub);
                    Object onWebhookChange = $composer.Q();
                    if (changeInvalid || onWebhookChange == vz0.a) {
                        onWebhookChange = new ItemAction(26, webhooksViewModel, sub);
                        $composer.n0(onWebhookChange);
                    }
                    jb2 webhookChangeAction = (jb2) onWebhookChange;
                    boolean actionInvalid = $composer.h(webhooksViewModel) | $composer.h(sub);
                    Object onWebhookAction = $composer.Q();
                    if (actionInvalid || onWebhookAction == vz0.a) {
                        onWebhookAction = new WebhookCallback(webhooksViewModel, sub);
                        $composer.n0(onWebhookAction);
                    }
                    hb2 webhookAction = (hb2) onWebhookAction;
                    boolean subChanged = $composer.h(sub);
                    Object onWebhookStateAction = $composer.Q();
                    if (subChanged || onWebhookStateAction == vz0.a) {
                        onWebhookStateAction = new WebhookCallback(sub, (y24) this.third);
                        $composer.n0(onWebhookStateAction);
                    }
                    WebhookListItems.WebhookItem(sub, isConfirmingWebhook, webhookChangeAction, webhookAction, (hb2) onWebhookStateAction, $composer, WebhookSubscription.$stable);
                    $composer.q(false);
                } else {
                    $composer.Y();
                }
                return dt6.a;
        }
    }

    /**
     * Takes the extra inputs in field order, first, second, third, with kind last.
     */
    public ComposeBlockLambda(List list, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.items = list;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
