/*
 * Draws one of three detail cards, chosen by kind: a connector account card for kind 0, a cron job
 * card with status badges and action buttons for kind 1, and a server row with an action for any
 * other kind. Both constructors only store the kind and three objects whose types depend on that
 * kind, and e casts them back in the matching branch. Each branch opens its containers with the
 * same sequence: h0, then k or q0 depending on S, then the sn3.D settings. It then emits its
 * content and closes with q(true). When V returns false, the branch calls Y instead and emits
 * nothing. Every branch returns dt6.a.
 */
package unnamed;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry;
import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.McpServerConfigInput;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds one card's inputs. e reads kind to pick the branch, so context, subject and detail must
 * carry the types that branch casts to, or e throws ClassCastException.
 */
public final class DetailScreenContent implements yb2 {
    /**
     * 0 selects the connector card, 1 the cron card, and any other value the server row.
     */
    public final int kind;
    /**
     * For kind 0 these hold the ConnectorAccount, the selection y24 and the ui y24. For kind 1
     * they hold an e16, a CronJob and a CronJobViewModel. Otherwise they hold a jb2 callback, the
     * server List and the McpServerConfigInput.
     */
    public final Object context;
    public final Object subject;
    public final Object detail;

    /**
     * Fixes kind to 0 and stores the account, selection state and ui state in the slots the
     * connector branch reads them from.
     */
    public DetailScreenContent(e16 scope, ConnectorAccount connectorAccount, y24 selectionState, y24 uiState) {
        this.kind = 0;
        this.context = connectorAccount;
        this.subject = selectionState;
        this.detail = uiState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        dt6 unit = dt6.a;
        // Every cached-object check below compares what Q returns against vz0.a by identity, to
        // tell an unfilled slot from a stored one.
        zh empty = vz0.a;
        k33 nodeFactory = kc3.e0;
        Object detail = this.detail;
        Object subject = this.subject;
        Object context = this.context;
        dz3 modifier = dz3.m;
        switch (kind) {
            case 0: {
                ou0 columnScope = (ou0) obj;
                sc2 composer = (sc2) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass() throws NullPointerException when the scope is null, so a missing
                // scope fails here before anything is emitted.
                columnScope.getClass();
                // V gets bit 0 of the flags, and whether the bits selected by 17 differ from
                // exactly 16. For example, flags 16 give false, while flags 17 or 0 give true.
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    gz3 paddedModifier = v41.u(modifier, 12.0f);
                    iq arrangement = new iq(6.0f, true, new jt1(8));
                    ConnectorAccount connectorAccount = (ConnectorAccount) context;
                    y24 selectionState = (y24) subject;
                    m36 uiState = (y24) detail;
                    nu0 columnPolicy = mu0.a(arrangement, r80.B, composer, 0);
                    // Long.hashCode folds the 64-bit T into an int by xoring its high and low
                    // halves. The result is handed to sn3.D under r80.Z.
                    int hashCode = Long.hashCode(composer.T);
                    tl4 locals = composer.l();
                    gz3 materialized = t90.u0(composer, paddedModifier);
                    pz0.d.getClass();
                    composer.h0();
                    // S decides between k with the node factory kc3.e0 and q0. Both paths then
                    // receive the same settings.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    // The settings go in a fixed order: r80.Y policy, X locals, Z hash, then W
                    // modifier, with sn3.z between hash and modifier. The nested containers in the
                    // cron and server branches keep this order, using gy0.t for the hash step.
                    sn3.D(r80.Y, composer, columnPolicy);
                    sn3.D(r80.X, composer, locals);
                    Integer integer = hashCode;
                    sn3.D(r80.Z, composer, integer);
                    sn3.z(composer);
                    sn3.D(r80.W, composer, materialized);
                    sh6.b(connectorAccount.getLabel(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((sr6) composer.j(ur6.a)).h, composer, 0, 0, 131070);
                    // Looks in the current ui state's catalog for the first entry whose slug
                    // matches the account's connector under uw2.F. The loop breaks at the first
                    // match, so any later entry with the same slug is ignored.
                    Iterator iterator = ((Iterable) ((ConnectorsUiState) uiState.getValue()).catalog).iterator();
                    Object match = null;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (uw2.F(((ConnectorCatalogEntry) next).getSlug(), connectorAccount.getConnector())) {
                            match = next;
                            break;
                        }
                    }
                    ConnectorCatalogEntry connectorCatalogEntry = (ConnectorCatalogEntry) match;
                    // Falls back to the raw connector string when no entry matches or the matched
                    // entry has no name. For example, a connector "x" absent from the catalog is
                    // shown as "x".
                    String name = connectorCatalogEntry != null ? connectorCatalogEntry.getName() : null;
                    if (name == null) {
                        name = connectorAccount.getConnector();
                    }
                    sh6.b(name, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    sh6.b(connectorAccount.getStatus(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // statusReason and alias are optional lines. Each null check opens its own e0
                    // key, and both paths close with q(false), so the call sequence matches
                    // whichever way the value goes.
                    String statusReason = connectorAccount.getStatusReason();
                    if (statusReason == null) {
                        composer.e0(-1490758765);
                    } else {
                        composer.e0(-1490758764);
                        sh6.b(statusReason, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    composer.q(false);
                    String alias = connectorAccount.getAlias();
                    if (alias == null) {
                        composer.e0(-1490695277);
                    } else {
                        composer.e0(-1490695276);
                        sh6.b(alias, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    composer.q(false);
                    // The ConnectorTask is rebuilt and passed to n0 only when f or h reports a
                    // change for the selection state or the account, or when Q yields vz0.a.
                    // Otherwise the object from Q is reused. The | operator, unlike ||, makes both
                    // checks run every time.
                    boolean changed = composer.f(selectionState) | composer.h(connectorAccount);
                    Object task = composer.Q();
                    if (changed || task == empty) {
                        task = new ConnectorTask(1, connectorAccount, selectionState);
                        composer.n0(task);
                    }
                    // The third argument is true only while the ui state's busy flag is false. The
                    // cached task is passed as an hb2.
                    j90.m((hb2) task, null, !((ConnectorsUiState) uiState.getValue()).busy, null, null, null, null, uw2.e, composer, 805306368, 506);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }

            case 1: {
                ou0 columnScope = (ou0) obj;
                sc2 composer = (sc2) obj2;
                int intValue = ((Number) obj3).intValue();
                // In this branch, context holds the e16 scope, subject the CronJob and detail the
                // CronJobViewModel.
                e16 scope = (e16) context;
                columnScope.getClass();
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    scope.getClass();
                    gz3 paddedModifier = v41.u(modifier, 12.0f);
                    CronJob cronJob = (CronJob) subject;
                    CronJobViewModel cronJobViewModel = (CronJobViewModel) detail;
                    nu0 columnPolicy = mu0.a(jf1.d, r80.B, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    tl4 locals = composer.l();
                    gz3 materialized = t90.u0(composer, paddedModifier);
                    pz0.d.getClass();
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    xy0 setPolicy = r80.Y;
                    sn3.D(setPolicy, composer, columnPolicy);
                    xy0 setLocals = r80.X;
                    sn3.D(setLocals, composer, locals);
                    Integer integer = hashCode;
                    xy0 setHash = r80.Z;
                    sn3.D(setHash, composer, integer);
                    sn3.z(composer);
                    xy0 setModifier = r80.W;
                    sn3.D(setModifier, composer, materialized);
                    // Maps the job's state text to a CronStatus. "active" and "scheduled" both
                    // become ACTIVE, "completed" becomes COMPLETED, "error" becomes ERROR, and
                    // null or any other text becomes PAUSED. For example, a state of "disabled"
                    // yields PAUSED.
                    String state = cronJob.getState();
                    CronStatus.Companion.getClass();
                    CronStatus paused = CronStatus.PAUSED;
                    CronStatus active = CronStatus.ACTIVE;
                    CronStatus error = CronStatus.ERROR;
                    CronStatus status;
                    if (state != null) {
                        switch (state) {
                            case "active":
                                status = active;
                                break;
                            case "completed":
                                status = CronStatus.COMPLETED;
                                break;
                            case "scheduled":
                                status = active;
                                break;
                            case "error":
                                status = error;
                                break;
                            default:
                                status = paused;
                                break;
                        }
                    } else {
                        status = paused;
                    }
                    // Full-width header row. The job name is given cd3(1.0f, true) and weight
                    // l92.s, and the badges are emitted after it.
                    gz3 fullWidth = qv5.f(modifier, 1.0f);
                    jd5 rowPolicy = id5.a(jf1.h, r80.z, composer, 54);
                    int rowHash = Long.hashCode(composer.T);
                    tl4 rowLocals = composer.l();
                    gz3 rowModifier = t90.u0(composer, fullWidth);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    sn3.D(setPolicy, composer, rowPolicy);
                    sn3.D(setLocals, composer, rowLocals);
                    gy0.t(rowHash, composer, setHash, composer);
                    sn3.D(setModifier, composer, rowModifier);
                    String name = cronJob.getName();
                    j46 typography = ur6.a;
                    qi6 titleStyle = ((sr6) composer.j(typography)).h;
                    l92 fontWeight = l92.s;
                    sh6.b(name, new cd3(1.0f, true), 0L, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 1572864, 0, 131004);
                    // Picks the label by ordinal: 0 gives cron_status_scheduled, 1
                    // cron_status_paused, 2 cron_status_completed and 3 cron_status_error. Any
                    // other ordinal throws whatever ql3.e returns.
                    int ordinal = status.ordinal();
                    String statusLabel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw ql3.e(87051889, composer, false);
                                }
                                statusLabel = m22.l(composer, -1595827116, R.string.cron_status_error, composer, false);
                            } else {
                                statusLabel = m22.l(composer, -1596054160, R.string.cron_status_completed, composer, false);
                            }
                        } else {
                            statusLabel = m22.l(composer, -1595602893, R.string.cron_status_paused, composer, false);
                        }
                    } else {
                        statusLabel = m22.l(composer, -1596285296, R.string.cron_status_scheduled, composer, false);
                    }
                    // The tone follows the same ordinals: 0 gives SUCCESS, 1 NEUTRAL, 2 INFO and 3
                    // ERROR. Label and tone therefore always come from one status.
                    int toneOrdinal = status.ordinal();
                    BadgeTone info = BadgeTone.INFO;
                    BadgeTone errorTone = BadgeTone.ERROR;
                    BadgeTone tone;
                    if (toneOrdinal != 0) {
                        if (toneOrdinal != 1) {
                            if (toneOrdinal != 2) {
                                if (toneOrdinal != 3) {
                                    qc1.a();
                                    return null;
                                }
                                tone = errorTone;
                            } else {
                                tone = info;
                            }
                        } else {
                            tone = BadgeTone.NEUTRAL;
                        }
                    } else {
                        tone = BadgeTone.SUCCESS;
                    }
                    yo3.r(statusLabel, tone, null, composer, 0, 4);
                    // Adds at most one run-result badge. "blocked_config" gives an error-toned
                    // badge, "no_change" an info one, and any other value none.
                    String lastRunStatus = cronJob.getLastRunStatus();
                    if (uw2.F(lastRunStatus, "blocked_config")) {
                        composer.e0(-1594510856);
                        yo3.r(tl3.O(R.string.cron_status_blocked_config, composer), errorTone, null, composer, 48, 4);
                        composer.q(false);
                    } else if (uw2.F(lastRunStatus, "no_change")) {
                        composer.e0(-1594123170);
                        yo3.r(tl3.O(R.string.cron_status_no_change, composer), info, null, composer, 48, 4);
                        composer.q(false);
                    } else {
                        composer.e0(-1593770266);
                        composer.q(false);
                    }
                    List<String> context_from = cronJob.getContext_from();
                    // The continuity badge appears only when context_from is non-null and contains
                    // "self".
                    if (context_from != null && context_from.contains("self")) {
                        composer.e0(-1593520654);
                        yo3.r(tl3.O(R.string.cron_badge_continuity, composer), info, null, composer, 48, 4);
                        composer.q(false);
                    } else {
                        composer.e0(-1593224666);
                        composer.q(false);
                    }
                    // A non-null last_fire_error adds an error-toned dispatch badge, independent
                    // of the state and run-result badges.
                    if (cronJob.getLast_fire_error() != null) {
                        composer.e0(-1592972915);
                        yo3.r(tl3.O(R.string.cron_badge_dispatch_error, composer), errorTone, null, composer, 48, 4);
                        composer.q(false);
                    } else {
                        composer.e0(-1592672122);
                        composer.q(false);
                    }
                    ql3.s(composer, true, modifier, 2.0f, composer);
                    List presets = ScheduleDescriber.presets;
                    // The schedule is shown twice. First comes ScheduleDescriber.describe's text
                    // in the body style with scheme color s. Then comes the raw schedule text in
                    // the caption style, with vt0.b(0.7f, ...) applied to the same color.
                    String description = ScheduleDescriber.describe(cronJob.getScheduleText());
                    qi6 bodyStyle = ((sr6) composer.j(typography)).k;
                    j46 colorScheme = fu0.a;
                    sh6.b(description, null, ((du0) composer.j(colorScheme)).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                            composer, 0, 0, 131066);
                    yo3.p(composer, qv5.h(modifier, 2.0f));
                    String scheduleText = cronJob.getScheduleText();
                    qi6 captionStyle = ((sr6) composer.j(typography)).l;
                    sh6.b(scheduleText, null, vt0.b(0.7f, ((du0) composer.j(colorScheme)).s), 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
                    gz3 actionsModifier = m22.f(modifier, 6.0f, composer, modifier, 1.0f);
                    jd5 actionsPolicy = id5.a(jf1.c, r80.y, composer, 6);
                    int actionsHash = Long.hashCode(composer.T);
                    tl4 actionsLocals = composer.l();
                    gz3 actionsMaterialized = t90.u0(composer, actionsModifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    sn3.D(setPolicy, composer, actionsPolicy);
                    sn3.D(setLocals, composer, actionsLocals);
                    gy0.t(actionsHash, composer, setHash, composer);
                    sn3.D(setModifier, composer, actionsMaterialized);
                    // Each action below caches an nb1 built from the view model, the job and an
                    // index from 0 to 4. The index is the only thing that differs between them.
                    // Each is rebuilt only when h flags either object as changed or Q yields
                    // vz0.a.
                    boolean changed = composer.h(cronJobViewModel) | composer.h(cronJob);
                    Object firstAction = composer.Q();
                    if (changed || firstAction == empty) {
                        firstAction = new nb1(cronJobViewModel, cronJob, 0);
                        composer.n0(firstAction);
                    }
                    tw2.P((hb2) firstAction, null, false, null, null, u50.q, composer, 1572864, 62);
                    // Index 1 is emitted only for ACTIVE jobs, and index 2 only for PAUSED or
                    // ERROR jobs. COMPLETED, the only status left, gets neither, so a completed
                    // job shows three actions (0, 3, 4) and every other status shows four.
                    if (status == active) {
                        composer.e0(-506572057);
                        boolean toggleChanged = composer.h(cronJobViewModel) | composer.h(cronJob);
                        Object pauseAction = composer.Q();
                        if (toggleChanged || pauseAction == empty) {
                            pauseAction = new nb1(cronJobViewModel, cronJob, 1);
                            composer.n0(pauseAction);
                        }
                        tw2.P((hb2) pauseAction, null, false, null, null, u50.r, composer, 1572864, 62);
                        composer.q(false);
                    } else if (status != paused && status != error) {
                        composer.e0(-505266833);
                        composer.q(false);
                    } else {
                        composer.e0(-505895327);
                        boolean toggleChanged = composer.h(cronJobViewModel) | composer.h(cronJob);
                        Object resumeAction = composer.Q();
                        if (toggleChanged || resumeAction == empty) {
                            resumeAction = new nb1(cronJobViewModel, cronJob, 2);
                            composer.n0(resumeAction);
                        }
                        tw2.P((hb2) resumeAction, null, false, null, null, u50.s, composer, 1572864, 62);
                        composer.q(false);
                    }
                    boolean thirdChanged = composer.h(cronJobViewModel) | composer.h(cronJob);
                    Object thirdAction = composer.Q();
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = new nb1(cronJobViewModel, cronJob, 3);
                        composer.n0(thirdAction);
                    }
                    tw2.P((hb2) thirdAction, null, false, null, null, u50.t, composer, 1572864, 62);
                    boolean fourthChanged = composer.h(cronJobViewModel) | composer.h(cronJob);
                    Object fourthAction = composer.Q();
                    if (fourthChanged || fourthAction == empty) {
                        fourthAction = new nb1(cronJobViewModel, cronJob, 4);
                        composer.n0(fourthAction);
                    }
                    tw2.P((hb2) fourthAction, null, false, null, null, u50.u, composer, 1572864, 62);
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }

            default: {
                ou0 columnScope = (ou0) obj;
                sc2 composer = (sc2) obj2;
                int intValue = ((Number) obj3).intValue();
                columnScope.getClass();
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    // Builds a full-width row padded by 16. It holds a column with the server's
                    // name, its transport and one endpoint line, followed by the action built from
                    // onEdit.
                    gz3 paddedModifier = v41.u(qv5.f(modifier, 1.0f), 16.0f);
                    zh arrangement = jf1.h;
                    p10 alignment = r80.z;
                    // In this branch, context is the jb2 callback, subject the server List and
                    // detail the McpServerConfigInput.
                    jb2 onEdit = (jb2) context;
                    List servers = (List) subject;
                    McpServerConfigInput input = (McpServerConfigInput) detail;
                    jd5 rowPolicy = id5.a(arrangement, alignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    tl4 locals = composer.l();
                    gz3 materialized = t90.u0(composer, paddedModifier);
                    pz0.d.getClass();
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    xy0 setPolicy = r80.Y;
                    sn3.D(setPolicy, composer, rowPolicy);
                    xy0 setLocals = r80.X;
                    sn3.D(setLocals, composer, locals);
                    Integer integer = hashCode;
                    xy0 setHash = r80.Z;
                    sn3.D(setHash, composer, integer);
                    sn3.z(composer);
                    xy0 setModifier = r80.W;
                    sn3.D(setModifier, composer, materialized);
                    nu0 columnPolicy = mu0.a(jf1.d, r80.B, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    tl4 columnLocals = composer.l();
                    gz3 columnModifier = t90.u0(composer, modifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    sn3.D(setPolicy, composer, columnPolicy);
                    sn3.D(setLocals, composer, columnLocals);
                    gy0.t(columnHash, composer, setHash, composer);
                    sn3.D(setModifier, composer, columnModifier);
                    String name = input.getName();
                    j46 typography = ur6.a;
                    qi6 titleStyle = ((sr6) composer.j(typography)).j;
                    sh6.b(name, null, 0L, 0L, null, l92.t, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864,
                            0, 131006);
                    Object[] transportArgs = new Object[1];
                    // Locale.ROOT keeps the uppercasing independent of the device language, so
                    // "sse" always becomes "SSE".
                    transportArgs[0] = input.getTransport().toUpperCase(Locale.ROOT);
                    sh6.b(tl3.P(R.string.profile_transport, transportArgs, composer), null, 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, ((sr6) composer.j(typography)).l, composer, 0, 0, 131070);
                    // Only the transport "sse" shows the URL line. Every other transport shows the
                    // command line instead, with a null command formatted as an empty string.
                    if (uw2.F(input.getTransport(), "sse")) {
                        composer.e0(1363556615);
                        sh6.b(m22.m("URL：", input.getUrl()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, ((sr6) composer.j(typography)).o, composer, 0, 0, 131070);
                        composer.q(false);
                    } else {
                        composer.e0(1363829756);
                        String command = input.getCommand();
                        sh6.b(tl3.P(R.string.profile_command, new Object[]{command == null ? "" : command}, composer),
                                null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((sr6) composer.j(typography)).o, composer, 0, 0, 131070);
                        composer.q(false);
                    }
                    // This q(true) pairs with the column opened above, so the action after it is
                    // emitted outside that column.
                    composer.q(true);
                    // The ProfileActionTask is rebuilt when onEdit (checked with f) or the list or
                    // input (checked with h) report a change, or when Q yields vz0.a. 9 is the
                    // fixed code passed to it.
                    boolean changed = composer.f(onEdit) | composer.h(servers) | composer.h(input);
                    Object task = composer.Q();
                    if (changed || task == empty) {
                        task = new ProfileActionTask(onEdit, servers, input, 9);
                        composer.n0(task);
                    }
                    tw2.P((hb2) task, null, false, null, null, v95.F, composer, 1572864, 62);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
        }
    }

    /**
     * Accepts any kind value. The three objects must match the casts of the branch that kind
     * selects in e.
     */
    public DetailScreenContent(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.subject = obj2;
        this.detail = obj3;
    }
}
