/*
 * Bundles many unrelated two-argument callbacks into one xb2 implementation. A constructor stores
 * up to three captured values plus an integer kind, and n(p1, p2) switches on that kind to decide
 * how the captured values and the two call arguments are cast and used. Kinds 0 through 15 each
 * have their own branch, and any other kind falls to the default branch. The branches cover a
 * server-certificate check, a drag offset update, a download progress update, a coroutine launch,
 * and dialog bodies that keep their callbacks through Q() and n0 on p1. Every branch returns
 * dt6.a, and any throwable raised inside leaves n through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.ProcessInfo;
import com.brilevik.hermesdroid.data.model.SessionLiveStatus;
import com.brilevik.hermesdroid.data.model.ToolsetEnvVar;
import com.brilevik.hermesdroid.data.model.VaultSource;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Shared two-argument lambda; the kind selects which captured values are used and how.
public final class SessionDialogLambda implements xb2 {
    /**
     * Selects the branch in n. Each branch also fixes the runtime types it expects in first,
     * second and third, so a value stored under the wrong kind fails with ClassCastException only
     * when n runs, not at construction.
     */
    public final int kind;
    /**
     * The meaning of the captured values depends on kind. For example, first is a
     * TrustManagerHolder for kind 0 but a SessionListViewModel for kinds 5 and 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the values in the positions given, so the caller must pass them in the order the
     * chosen branch reads them back.
     */
    public SessionDialogLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SessionDialogLambda(Object first, Object second, Object third, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 5 and stores text in third and state in second, the reverse of the parameter
     * order. This matches where the kind 5 branch reads them.
     */
    public SessionDialogLambda(final SessionListViewModel viewModel, final String text, final y24 state) {
        this.kind = 5;
        this.first = viewModel;
        this.third = text;
        this.second = state;
    }

    /**
     * Fixes kind 4. As with the kind 5 constructor, text goes to third and modifier to second,
     * which is where the kind 4 branch looks for the String and the ContinuationSink.
     */
    public SessionDialogLambda(SessionLiveStatus status, String text, ContinuationSink modifier, int ignored) {
        this.kind = 4;
        this.first = status;
        this.third = text;
        this.second = modifier;
    }

    /**
     * Casts p1, p2 and the captured values to the types the current kind expects, then performs
     * that kind's work. A cast failure throws ClassCastException, which is rethrown unchanged by
     * the catch at the bottom.
     */
    @Override
    public final Object n(Object p1, Object p2) {
        try {
            switch(this.kind) {
                case 0: {
                    // p1 chooses the path. False checks the chain with the holder's base trust
                    // manager. True resolves a trust manager for the alias in p2 through the
                    // holder's dispatcher.
                    boolean useSelectedCa = ((Boolean)p1).booleanValue();
                    X509Certificate[] chain = (X509Certificate[])this.second;
                    String authType = (String)this.third;
                    TrustManagerHolder holder = (TrustManagerHolder)this.first;
                    String alias = (String)p2;
                    if(!useSelectedCa) {
                        // A failure here propagates as thrown and is not wrapped, unlike failures
                        // on the selected-CA path below.
                        holder.trustManager.checkServerTrusted(chain, authType);
                    }
                    else {
                        try {
                            TransformDispatcher dispatcher = holder.dispatcher;
                            // A null alias is rejected before invoke is reached. The
                            // IllegalArgumentException is caught just below, so it also surfaces
                            // as a CertificateException.
                            if(alias == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            ((X509TrustManager)dispatcher.invoke(alias)).checkServerTrusted(chain, authType);
                        }
                        catch(Exception exception) {
                            // Every failure on the selected-CA path is reported as one
                            // CertificateException with the original as its cause. This includes a
                            // ClassCastException if invoke does not yield an X509TrustManager.
                            throw new CertificateException("Server chain does not satisfy selected CA", exception);
                        }
                    }
                    // Reached only when the chosen trust manager returned without throwing.
                    return dt6.a;
                }
                case 1: {
                    DialogHost dialogHost = (DialogHost)this.first;
                    DialogContent dialogContent = (DialogContent)this.second;
                    ValueSupplier2 supplier = (ValueSupplier2)this.third;
                    ((Integer)p2).getClass();
                    // Casting p2 and calling getClass just above makes a null or non-Integer p2
                    // throw before show runs. p1 is passed through as the sc2 argument.
                    DialogUtils.show(dialogHost, dialogContent, supplier, ((sc2)p1), ResultUtils.a0(449));
                    return dt6.a;
                }
                case 2: {
                    DragState dragState = (DragState)this.first;
                    Converter converter = (Converter)this.second;
                    GestureHolder gestureHolder = (GestureHolder)this.third;
                    float target = (float)(((Float)p1));
                    ((Float)p2).getClass();
                    // The gap between target and the current offset is converted to pixels and
                    // then to ticks. With offset 10 and target 30, the gap fed in is 20.
                    long ticks = converter.toTicks(converter.toPixels(target - dragState.offset));
                    Converter animation = gestureHolder.converter;
                    // The animation result is converted back to distance and then to pixels. That
                    // delta, not the target, is added to offset, so each call measures its gap
                    // from the offset left by the previous call.
                    float delta = converter.toPixels(converter.toDistance(animation.animateTo(animation.spec, ticks, 1)));
                    dragState.offset += delta;
                    return dt6.a;
                }
                case 3: {
                    // Forwards the two captured xb2 values and the ScopeState together with p1.
                    ScopeOps.scopedContent(((xb2)this.first), ((xb2)this.second), ((ScopeState)this.third), ((sc2)p1), ResultUtils.a0(1));
                    return dt6.a;
                }
                case 4: {
                    ScrollController.render(((SessionLiveStatus)this.first), ((String)this.third), ((ContinuationSink)this.second), ((sc2)p1), ResultUtils.a0(1));
                    return dt6.a;
                }
                case 5: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    SessionListViewModel viewModel = (SessionListViewModel)this.first;
                    String text = (String)this.third;
                    y24 state = (y24)this.second;
                    // The low bit of changed and a test of its low two bits go to V. With changed
                    // = 2, (changed & 3) != 2 is false. With changed = 1 or 3, it is true. When V
                    // returns false, the else path calls Y() instead of emitting content.
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // The non-short-circuit | makes every h and f call run, even after an
                        // earlier one returns true. Switching to || would skip the later calls.
                        boolean invalid = (composer.h(viewModel) | composer.f(text)) | composer.f(state);
                        Object remembered = composer.Q();
                        // A new ActionDispatcher is built and passed to n0 when any input check
                        // returned true or Q() yields vz0.a. Otherwise the object from Q() is
                        // reused across passes.
                        if(invalid || remembered == vz0.a) {
                            remembered = new ActionDispatcher(21, state, viewModel, text);
                            composer.n0(remembered);
                        }
                        // The enabled-style boolean is recomputed on every pass from the current
                        // SessionListUiState: it is the negation of StringUtils.isEmpty applied to
                        // inputText, and it is not remembered.
                        DelayHelper.showDialog(((ValueSupplier2)remembered), null, !StringUtils.isEmpty(((SessionListUiState)state.getValue()).inputText), null, null, null, Objects2.confirmButtonContent, composer, 0x30000000, 0x1FA);
                        return dt6.a;
                    }
                    composer.Y();
                    return dt6.a;
                }
                case 6: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    ListState listState = (ListState)this.first;
                    SessionListViewModel viewModel = (SessionListViewModel)this.second;
                    y24 state = (y24)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // Starts a layout node. h0 opens it, then either k(kc3.e0) or q0 runs
                        // depending on S, then the policy, local map, key hash and modifier are
                        // set around finishSetup. The node is closed by q(true) after its
                        // children.
                        ProviderEntry measurePolicy = ProviderFactory.create(jf1.d, ServiceLocator.B, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        ViewContext localMap = composer.l();
                        ContinuationSink modifier = UiStateKt.rememberContinuationSink(composer, DefaultModifier.m);
                        ThemeHolder.d.getClass();
                        composer.h0();
                        if(composer.S) {
                            composer.k(kc3.e0);
                        }
                        else {
                            composer.q0();
                        }
                        ComposerOps.set(ServiceLocator.Y, composer, measurePolicy);
                        ComposerOps.set(ServiceLocator.X, composer, localMap);
                        ComposerOps.set(ServiceLocator.Z, composer, keyHash);
                        ComposerOps.finishSetup(composer);
                        ComposerOps.set(ServiceLocator.W, composer, modifier);
                        // First child: the prune description text, with every styling argument
                        // left at its default value.
                        TextController.show(ScrollController.stringOf(R.string.sessions_prune_desc, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);
                        listState.getClass();
                        Renderer.render(composer, Padding.padding(DefaultModifier.m, 12.0f));
                        String value = (String)state.getValue();
                        TextFieldParams fieldParams = new TextFieldParams(0, 0, 7, 119);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object remembered = composer.Q();
                        // ConfirmAction is keyed only on viewModel. state is not checked, so the
                        // action keeps the state object it was built with.
                        if(viewModelChanged || remembered == vz0.a) {
                            remembered = new ConfirmAction(16, viewModel, state);
                            composer.n0(remembered);
                        }
                        Action doneAction = (Action)remembered;
                        ButtonParams buttonParams = new ButtonParams(doneAction, null, null, 62);
                        Object onValueChange = composer.Q();
                        // onValueChange is built once, when Q() yields vz0.a, and is never rebuilt
                        // for later state values.
                        if(onValueChange == vz0.a) {
                            onValueChange = new Actions(state, 11);
                            composer.n0(onValueChange);
                        }
                        TextFieldImpl.render(value, ((Action)onValueChange), null, false, false, null, Objects2.pruneFieldLabel, Objects2.pruneFieldPlaceholder, null, null, false, null, fieldParams, buttonParams, true, 0, 0, null, null, composer, 14155824, 12779520, 8159036);
                        // Closes the node opened by h0 above. Any branch that calls h0 has to
                        // reach this call.
                        composer.q(true);
                    }
                    else {
                        composer.Y();
                    }
                    return dt6.a;
                }
                case 7: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    SessionListViewModel viewModel = (SessionListViewModel)this.first;
                    ItemState itemState = (ItemState)this.second;
                    y24 state = (y24)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        boolean viewModelChanged = composer.h(viewModel);
                        Object remembered = composer.Q();
                        if(viewModelChanged || remembered == vz0.a) {
                            // DialogCloser is rebuilt only when the h check on viewModel returns
                            // true or Q() yields vz0.a. A changed state alone does not rebuild it.
                            remembered = new DialogCloser(viewModel, state, 0);
                            composer.n0(remembered);
                        }
                        ValueSupplier2 supplier = (ValueSupplier2)remembered;
                        // The colour argument is animated from itemState.value, which is read on
                        // every pass, so the dialog follows that value without the remembered
                        // supplier changing.
                        DelayHelper.showAlert(supplier, null, false, null, Animations.animateColor(itemState.value, 0L, composer, 14), null, null, null, Objects2.closeButtonContent, composer, 0x30000000, 0x1EE);
                        return dt6.a;
                    }
                    composer.Y();
                    return dt6.a;
                }
                case 8: {
                    ScrollController.renderStatus(((Status1)this.first), ((ValueSupplier2)this.second), ((ContinuationSink)this.third), ((sc2)p1), ResultUtils.a0(1));
                    return dt6.a;
                }
                case 9: {
                    ScopeOps.todoItem(((TodoItem)this.first), ((ValueSupplier2)this.second), ((ContinuationSink)this.third), ((sc2)p1), ResultUtils.a0(1));
                    return dt6.a;
                }
                case 10: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    Action action = (Action)this.first;
                    ProcessInfo processInfo = (ProcessInfo)this.second;
                    y24 state = (y24)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // action is checked with f and processInfo with h. state is left out, so
                        // the ActionDispatcher keeps the state captured when it was built.
                        boolean invalid = composer.f(action) | composer.h(processInfo);
                        Object remembered = composer.Q();
                        if(invalid || remembered == vz0.a) {
                            remembered = new ActionDispatcher(24, state, action, processInfo);
                            composer.n0(remembered);
                        }
                        // Tags the dialog as "process_kill_confirm" so it can be found by that
                        // test tag.
                        DelayHelper.showDialog(((ValueSupplier2)remembered), TestTags.m(DefaultModifier.m, "process_kill_confirm"), false, null, null, null, ProcessStrings.killButtonContent, composer, 0x30000030, 0x1FC);
                        return dt6.a;
                    }
                    composer.Y();
                    return dt6.a;
                }
                case 11: {
                    ScopeOps.subagentTranscript(((SubagentTranscript)this.first), ((ValueSupplier2)this.second), ((ContinuationSink)this.third), ((sc2)p1), ResultUtils.a0(1));
                    return dt6.a;
                }
                case 12: {
                    // Launches SkillsFetchCoroutine in the captured ca1, passing the captured
                    // ReceiptViewModel and Context plus p1 as an ErrorBody and p2 as a String.
                    CoroutineBuilders.launch(((ca1)this.first), null, null, new SkillsFetchCoroutine(((ReceiptViewModel)this.second), ((Context)this.third), ((ErrorBody)p1), ((String)p2), null, 17), 3);
                    return dt6.a;
                }
                case 13: {
                    DownloadTask downloadTask = (DownloadTask)this.first;
                    TaskScheduler taskScheduler = (TaskScheduler)this.second;
                    DownloadTask baseTask = (DownloadTask)this.third;
                    Finisher finisher = (Finisher)p1;
                    TimeValue timeValue = (TimeValue)p2;
                    // The new progress from TimeValue.min of the task's progress and p2's value is
                    // stored back on downloadTask before it is combined with baseTask. Later calls
                    // therefore start from the stored value.
                    long progress = TimeValue.min(downloadTask.progress, timeValue.value);
                    downloadTask.progress = progress;
                    long combined = TimeValue.min(baseTask.progress, progress);
                    // The scheduler is updated with the combined value under ScrollPhase.Cursor
                    // before isDone is checked, so the check sees this update.
                    taskScheduler.update(ScrollPhase.Cursor, combined);
                    if(taskScheduler.isDone(taskScheduler.current())) {
                        // finish runs only when the scheduler reports its current state done. The
                        // listener is then told with code 9, and this is skipped when no listener
                        // is set.
                        finisher.finish();
                        Listener listener = taskScheduler.listener;
                        if(listener != null) {
                            ((ListenerImpl)listener).dispatch(9);
                        }
                    }
                    return dt6.a;
                }
                case 14: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    EnvVarViewModel viewModel = (EnvVarViewModel)this.first;
                    ToolsetEnvVar envVar = (ToolsetEnvVar)this.second;
                    y24 state = (y24)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // The dispatcher is keyed on viewModel and envVar through h. state is
                        // captured at build time and not checked.
                        boolean invalid = composer.h(viewModel) | composer.h(envVar);
                        Object remembered = composer.Q();
                        if(invalid || remembered == vz0.a) {
                            remembered = new ActionDispatcher(26, state, viewModel, envVar);
                            composer.n0(remembered);
                        }
                        ValueSupplier2 supplier = (ValueSupplier2)remembered;
                        // The colour is animated from dataSpec of the ToolsetConfig read through
                        // j(ToolsetLocal.a), so it is resolved on each pass.
                        DelayHelper.showAlert(supplier, null, false, null, Animations.animateColor(((ToolsetConfig)composer.j(ToolsetLocal.a)).dataSpec, 0L, composer, 14), null, null, null, Objects2.envVarConfirmContent, composer, 0x30000000, 0x1EE);
                        return dt6.a;
                    }
                    composer.Y();
                    return dt6.a;
                }
                case 15: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    VaultSource vaultSource = (VaultSource)this.first;
                    y24 passwordState = (y24)this.second;
                    y24 visibleState = (y24)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // Same node setup sequence as in kind 6, but the policy is built from a
                        // RoundedShape with an ErrorReporter instead of jf1.d.
                        ProviderEntry measurePolicy = ProviderFactory.create(new RoundedShape(8.0f, true, new ErrorReporter(8)), ServiceLocator.B, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        ViewContext localMap = composer.l();
                        ContinuationSink modifier = UiStateKt.rememberContinuationSink(composer, DefaultModifier.m);
                        ThemeHolder.d.getClass();
                        composer.h0();
                        if(composer.S) {
                            composer.k(kc3.e0);
                        }
                        else {
                            composer.q0();
                        }
                        ComposerOps.set(ServiceLocator.Y, composer, measurePolicy);
                        ComposerOps.set(ServiceLocator.X, composer, localMap);
                        ComposerOps.set(ServiceLocator.Z, composer, keyHash);
                        ComposerOps.finishSetup(composer);
                        ComposerOps.set(ServiceLocator.W, composer, modifier);
                        // The description is formatted with the vault source's display name and
                        // styled with field k of the ToolbarStyle read through j(ToolbarLocal.a).
                        TextController.show(ScrollController.stringOf(R.string.vault_unlock_desc, new Object[]{vaultSource.getDisplayName()}, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ToolbarStyle)composer.j(ToolbarLocal.a)).k, composer, 0, 0, 0x1FFFE);
                        Renderer.render(composer, Padding.padding(DefaultModifier.m, 4.0f));
                        String password = (String)passwordState.getValue();
                        ContinuationSink fieldModifier = TestTags.m(Padding.top(DefaultModifier.m, 1.0f), "dialog_vault_password_input");
                        boolean visible = ((Boolean)visibleState.getValue()).booleanValue();
                        // When visibleState holds true, sc5.O is used. Otherwise a new NoShape is
                        // used. Both are passed as the field's transformation argument.
                        ComposeShape transformation = visible ? sc5.O : new NoShape();
                        TextFieldParams fieldParams = new TextFieldParams(0, 7, 0, 121);
                        Object onValueChange = composer.Q();
                        if(onValueChange == vz0.a) {
                            // Built once and bound to passwordState, so edits write into that
                            // state and the next pass reads them back as password.
                            onValueChange = new Actions(passwordState, 1);
                            composer.n0(onValueChange);
                        }
                        // The trailing slot is a ContentSlot bound to visibleState, so it reads
                        // the same state that chooses the transformation above.
                        TextFieldImpl.render(password, ((Action)onValueChange), fieldModifier, false, false, null, CoroutineBuilders.passwordFieldLabel, null, ContentSlots.F(802428037, new ContentSlot(visibleState, 11), composer), null, false, transformation, fieldParams, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8207800);
                        composer.q(true);
                    }
                    else {
                        composer.Y();
                    }
                    return dt6.a;
                }
                default: {
                    sc2 composer = (sc2)p1;
                    int changed = (int)(((Integer)p2));
                    DialogState dialogState = (DialogState)this.first;
                    Transition transition = (Transition)this.second;
                    StateOwner stateOwner = (StateOwner)this.third;
                    if(composer.V((changed & 1), (changed & 3) != 2)) {
                        // Both effects are bound to the same owner taken from dialogState. Each is
                        // rebuilt only when the h check on dialogState returns true or Q() yields
                        // vz0.a.
                        LayoutOwner owner = dialogState.owner;
                        boolean firstChanged = composer.h(dialogState);
                        Object firstEffect = composer.Q();
                        if(firstChanged || firstEffect == vz0.a) {
                            firstEffect = new DialogEffect(dialogState, null, 0);
                            composer.n0(firstEffect);
                        }
                        BaseModel.bind(((xb2)firstEffect), composer, owner);
                        boolean secondChanged = composer.h(dialogState);
                        Object secondEffect = composer.Q();
                        if(secondChanged || secondEffect == vz0.a) {
                            secondEffect = new DialogEffect(dialogState, null, 1);
                            composer.n0(secondEffect);
                        }
                        BaseModel.bind(((xb2)secondEffect), composer, owner);
                        // transition.run is called after both effects are bound, on the same owner
                        // and with the captured StateOwner.
                        transition.run(owner, stateOwner, composer, 0);
                        return dt6.a;
                    }
                    composer.Y();
                    return dt6.a;
                }
            }
        }
        catch(Throwable thrown) {
            // Lets checked certificate exceptions pass through without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The type parameter is inferred at the call site, so the unchecked cast is erased and the
     * original throwable is thrown unchanged. The RuntimeException return type exists only so
     * callers can write throw and satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
