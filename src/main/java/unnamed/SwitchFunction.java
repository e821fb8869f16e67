/*
 * Packs many small one-argument callbacks into one class, choosing the behaviour by a kind number
 * fixed at construction. Depending on the kind, it creates view models from an initializer scope,
 * or builds keys with fixed prefixes. Other kinds turn two-element lists into ListPositionState,
 * unwrap a Context to its Activity, drive TaskRunner state, render tokens to text and mark channel
 * flags closed. Several kinds ignore their argument and return Unit, and any kind outside 0 to 28
 * falls to the default, which creates a MemoryViewModel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.brilevik.hermesdroid.data.model.LocalModelJob;
import com.brilevik.hermesdroid.data.model.LocalStagedModel;
import com.brilevik.hermesdroid.data.model.McpServer;
import com.brilevik.hermesdroid.data.model.MemoryProviderField;

import java.util.List;

import kotlin.Unit;

public final /* synthetic */ class SwitchFunction implements Callback {
    public final /* synthetic */ int kind;

    /**
     * Both arguments are ignored, and the kind is always 5, the callback that returns Unit.
     */
    public /* synthetic */ SwitchFunction(int i, CallbackOwner owner) {
        this.kind = 5;
    }

    public /* synthetic */ SwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // invoke and apply give the same result, since both reach the switch below.
        return apply(p0);
    }

    @Override // unnamed.Callback
    public final Object apply(Object p0) {
        int kind = this.kind;
        TaskHandle taskHandle = null;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The cast is kept even though the value is unused, so an argument of the wrong
                // type still fails with ClassCastException; the same holds for the other unused
                // casts.
                InitializerScope registerExtension = (InitializerScope) p0;
                return new FilterProvider();
            case 1:
                KeyedItem forCachedString = (KeyedItem) p0;
                return ErrorMessages.prefixed("key-", (String) forCachedString.key);
            case 2:
                FilterSpec filterSpec = (FilterSpec) p0;
                return ErrorMessages.prefixed("filter-", filterSpec.name);
            case 3:
                List list = (List) p0;
                // Only the first two elements are read, as Numbers. A shorter list throws
                // IndexOutOfBoundsException, and a non-number element throws ClassCastException.
                // For example, [3, 10] gives ListPositionState(3, 10).
                return new ListPositionState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 4:
                List list2 = (List) p0;
                ServiceLocator DEFAULT = ServiceLocator.DEFAULT;
                // Same as kind 3, but ServiceLocator.DEFAULT is also passed as a third constructor
                // argument.
                return new ListPositionState(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue(), DEFAULT);
            case 5:
                Unused it = (Unused) p0;
                return unit;
            case 6:
                InitializerScope registerExtension2 = (InitializerScope) p0;
                return new LearningNodeViewModel();
            case 7:
                Event it2 = (Event) p0;
                return unit;
            case 8:
                List list3 = (List) p0;
                return unit;
            case 9:
                Item it3 = (Item) p0;
                return unit;
            case 10:
                Entry it4 = (Entry) p0;
                // obj starts as null, so the next node is returned only when it is itself an
                // Entry.
                Node node = it4.next;
                if (node instanceof Entry) {
                    obj = (Entry) node;
                }
                return obj;
            case 11:
                Entry it5 = (Entry) p0;
                // A key "a" with value 1 gives "a=1", and a null key or value prints as "null".
                return it5.key + "=" + it5.value;
            case 12:
                Transaction it6 = (Transaction) p0;
                return unit;
            case 13:
                ViewContext requireActivity = (ViewContext) p0;
                ContextKey key = ActivityKeys.ACTIVITY;
                Context context = (Context) ContextLookup.lookup(requireActivity, key);
                // Unwraps ContextWrappers until an Activity is reached
                while (true) {
                    if ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        // The loop ends at the first Activity or at the first context that is not
                        // a ContextWrapper. In the second case, including a null context, obj
                        // stays null and null is returned instead of an exception.
                        if (context instanceof Activity) {
                            obj = context;
                        }
                        return (Activity) obj;
                    }
                }
            case 14:
                InitializerScope registerExtension3 = (InitializerScope) p0;
                return new LocalModelsViewModel();
            case 15:
                LocalStagedModel m = (LocalStagedModel) p0;
                // Kinds 16 and 17 are identical: both return the job id.
                return m.getId();
            case 16:
                LocalModelJob j = (LocalModelJob) p0;
                return j.getJobId();
            case 17:
                LocalModelJob j2 = (LocalModelJob) p0;
                return j2.getJobId();
            case 18:
                InitializerScope registerExtension4 = (InitializerScope) p0;
                return new ToolListViewModel();
            case 19:
                TaskRunner taskRunner = (TaskRunner) p0;
                // Nothing happens unless the runner is active and its state is not already done.
                if (taskRunner.isActive()) {
                    TaskState taskState = taskRunner.state;
                    if (!taskState.done) {
                        Callback taskList = taskRunner.provider.nextCallback();
                        // If the provider has a current item, the state just finishes. If there is
                        // no current item and no next callback, the pending value, error and
                        // callback are cleared before finishing. Otherwise the pending value and
                        // error are cleared and the next callback is installed.
                        if (taskRunner.provider.current() != null) {
                            taskState.finish();
                        } else if (taskList == null) {
                            taskState.pendingValue = null;
                            taskState.pendingError = null;
                            taskState.callback = null;
                            taskState.finish();
                        } else {
                            taskState.pendingValue = null;
                            taskState.pendingError = null;
                            taskState.update(taskRunner, 9223372034707292159L, 0L);
                            // The callback is assigned after update, so update still runs with the
                            // previous callback in place.
                            taskState.callback = taskList;
                        }
                    }
                }
                return unit;
            case 20:
                TaskRunner taskRunner2 = (TaskRunner) p0;
                // Nothing happens if the runner is inactive, has no key, or its state has no
                // mapper or no handle for that key. When a handle is found, the key is removed
                // from the listener if there is one, and the handle is detached from the state
                // before it is started.
                if (taskRunner2.isActive()) {
                    TaskKey taskId = taskRunner2.key;
                    if (taskId != null) {
                        TaskState taskState2 = taskRunner2.state;
                        Mapper mapper = taskState2.mapper;
                        if (mapper != null) {
                            taskHandle = (TaskHandle) mapper.get(taskId);
                            obj = taskHandle;
                        }
                        if (obj != null) {
                            Listener listener = taskState2.listener;
                            if (listener != null) {
                                listener.remove(taskId);
                            }
                            taskState2.detach(taskHandle);
                            taskHandle.start();
                        }
                    }
                }
                return unit;
            case 21:
                Token it7 = (Token) p0;
                // Each token type maps to text. A TextToken gives its value, a space gives one
                // space, and a backslash token goes through ErrorMessages.prefixed with a
                // backslash. Braces and brackets give themselves, and any other token, including
                // null, gives the empty string.
                return it7 instanceof TextToken ? ((TextToken) it7).value : it7 instanceof SpaceToken ? " " : it7 instanceof BackslashToken ? ErrorMessages.prefixed("\\", ((BackslashToken) it7).value) : it7 instanceof LeftBraceToken ? "{" : it7 instanceof RightBraceToken ? "}" : it7 instanceof LeftBracketToken ? "[" : it7 instanceof RightBracketToken ? "]" : "";
            case 22:
                Long it8 = (Long) p0;
                return unit;
            case 23:
                Signal it9 = (Signal) p0;
                return unit;
            case 24:
                String it10 = (String) p0;
                return unit;
            case 25:
                ChannelFlags update = (ChannelFlags) p0;
                // Both flags are set unconditionally, so applying this twice leaves the same
                // result.
                update.closedForSend = true;
                update.closedForReceive = true;
                return unit;
            case 26:
                McpServer card = (McpServer) p0;
                return ErrorMessages.prefixed("server:", card.getName());
            case 27:
                InitializerScope registerExtension5 = (InitializerScope) p0;
                return new ServerViewModel();
            case 28:
                MemoryProviderField f = (MemoryProviderField) p0;
                // Returns the field's key as is, with no prefix, unlike the server case above.
                return f.getKey();
            default:
                InitializerScope registerExtension6 = (InitializerScope) p0;
                return new MemoryViewModel();
        }
    }
}
