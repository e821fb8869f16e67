/*
 * Packs ten actions into one ValueSupplier2. Each constructor fills six untyped slots and a switch
 * index, and invoke casts the slots back to the types its branch needs, then runs that branch. The
 * branches validate and save messaging platform variables, prepend a pending push to an outgoing
 * chat message, save custom headers, rename a board, start a request, move or create kanban tasks,
 * save an MCP server config, save an edited draft, and refresh a saveable holder's registration.
 * Callers must put each object in the slot its branch reads, because a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package unnamed;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.EnvVarField;
import com.brilevik.hermesdroid.data.model.KanbanColumn;
import com.brilevik.hermesdroid.data.model.McpServerConfigInput;
import com.brilevik.hermesdroid.data.model.MessagingPlatform;
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate;
import com.brilevik.hermesdroid.data.model.RenameBoardBody;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Click handlers of several screens; switchIndex selects which one runs.
public final class ActionLambda2 implements ValueSupplier2 {
   /**
    * Six generic slots; the object each holds, and its type, depend on switchIndex, so the casts
    * in invoke define what they mean.
    */
   public final Object first;
   public final int switchIndex;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   /**
    * Parameters come in the order first, second, third, fourth, sixth, fifth: the last two slots
    * are stored crosswise, so callers pass the sixth-slot object before the fifth-slot one.
    */
   public ActionLambda2(Object first, Object second, Object third, Object fourth, Object sixth, Object fifth, int switchIndex) {
      this.switchIndex = switchIndex;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.sixth = sixth;
      this.fifth = fifth;
   }

   /**
    * Fixes switchIndex 2, the custom-headers save; the scope and three states fill slots one to
    * four, onDone the fifth and the sink the sixth.
    */
   public ActionLambda2(CoroutineScope scope, ValueSupplier2 onDone, ActionSink sink, MutableState headersState, MutableState errorState, MutableState savingState) {
      this.switchIndex = 2;
      this.first = scope;
      this.second = headersState;
      this.third = errorState;
      this.fourth = savingState;
      this.fifth = onDone;
      this.sixth = sink;
   }

   /**
    * Fixes switchIndex 3, the board rename; the four text states fill slots one to four in name,
    * description, icon, color order.
    */
   public ActionLambda2(ValueSupplier2 onDone, Action onRename, MutableState nameState, MutableState descriptionState, MutableState iconState, MutableState colorState) {
      this.switchIndex = 3;
      this.sixth = onRename;
      this.fifth = onDone;
      this.first = nameState;
      this.second = descriptionState;
      this.third = iconState;
      this.fourth = colorState;
   }

   /**
    * Stores the Action in the sixth slot, where branches 7 and 8 read their onSave callback; the
    * remaining objects fill slots one to five in order.
    */
   public ActionLambda2(Action action, Object first, MutableState second, MutableState third, MutableState fourth, MutableState fifth, int switchIndex) {
      this.switchIndex = switchIndex;
      this.sixth = action;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke() {
      int index = this.switchIndex;
      // Branch 0 checks each messaging field and either reports the errors or saves; nothing is
      // saved while any field fails.
      if (index == 0) {
         List fields = (List)this.first;
         StateMap errors = (StateMap)this.second;
         StateMap values = (StateMap)this.third;
         MessagingPlatform platform = (MessagingPlatform)this.fourth;
         ValueSupplier2 onDone = (ValueSupplier2)this.fifth;
         Action onSave = (Action)this.sixth;
         // Errors are keyed by field key in field order, and only failing fields get an entry.
         Map fieldErrors = new LinkedHashMap();

         for (EnvVarField field : (List<EnvVarField>)fields) {
            String raw = (String)values.get(field.getKey());
            // A missing value is treated as empty, so after trimming it skips every check below;
            // empty or whitespace-only values always pass.
            if (raw == null) {
               raw = "";
            }

            String value = StringUtils.trim(raw).toString();
            String error = null;
            if (value.length() > 0) {
               // A field with a required prefix is checked only for that prefix; because of the
               // else-if, such a field never reaches the user list check.
               String prefix = (String)MessagingFieldRules.requiredPrefixes.get(field.getKey());
               if (prefix != null && !NumberParser.startsWith(value, prefix, false)) {
                  String prompt = field.getPrompt();
                  if (prompt == null) {
                     prompt = field.getKey();
                  }

                  // The message names the prompt, or the key when the field has none; a key TOKEN
                  // with prefix abc- and no prompt gives "TOKEN must start with abc-".
                  error = StringExtensions.concat3(prompt, " must start with ", prefix);
               } else if (Objects2.areEqual(field.getKey(), "SLACK_ALLOWED_USERS")) {
                  // The list is comma separated; pieces are trimmed and empty ones dropped, so
                  // "U1, ,*" leaves "U1" and "*".
                  Iterable parts = (Iterable)StringUtils.split(value, new String[]{","}, 6);
                  ArrayList trimmed = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parts, 10));
                  for (String part : (Iterable<String>)parts) {
                     trimmed.add(StringUtils.trim(part).toString());
                  }

                  ArrayList ids = new ArrayList();
                  for (Object id : trimmed) {
                     if (((String)id).length() > 0) {
                        ids.add(id);
                     }
                  }

                  // first entry that is neither the wildcard nor a valid member ID
                  String invalidId = null;
                  for (Object candidate : ids) {
                     String id = (String)candidate;
                     if (!Objects2.areEqual(id, "*") && !MessagingFieldRules.slackMemberIdPattern.matches(id)) {
                        invalidId = id;
                        break;
                     }
                  }

                  if (invalidId != null) {
                     // Only the first bad ID is reported, even when several entries fail.
                     error = invalidId.concat(" does not look like a Slack member ID. Use IDs like U01ABC2DEF3.");
                  }
               }
            }

            if (error != null) {
               fieldErrors.put(field.getKey(), error);
            }
         }

         // Any error blocks the save: the errors are merged into the shared error map and neither
         // onSave nor onDone is called.
         if (!fieldErrors.isEmpty()) {
            errors.putAll(fieldErrors);
         } else {
            AbstractMap env = new LinkedHashMap();
            Iterator iterator = values.entries.iterator();

            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // The saved variables take the untrimmed values from the state map and leave out
               // blank ones, so a cleared field is omitted from the update rather than sent as an
               // empty string.
               if (!StringUtils.isBlank((String)entry.getValue())) {
                  env.put(entry.getKey(), entry.getValue());
               }
            }

            // The update keeps the platform's current enabled flag, and onDone runs only after
            // onSave.
            onSave.invoke(new MessagingPlatformUpdate(Boolean.valueOf(platform.getEnabled()), env, null, null, 12, null));
            onDone.invoke();
         }

         return Unit.INSTANCE;
      } else if (index == 1) {
         // Branch 1 sends the chat input, first prepending the newest undelivered push of this
         // session when one applies.
         InputFieldState input = (InputFieldState)this.first;
         ChatStatus status = (ChatStatus)this.second;
         ChatViewModel viewModel = (ChatViewModel)this.third;
         SyncContext syncContext = (SyncContext)this.fourth;
         ValueHolder2 uiState = (MutableState)this.sixth;
         ValueHolder2 messageState = (MutableState)this.fifth;
         String text = input.currentValue().text.toString();
         String sessionId = ((ChatUiState)uiState.getValue()).sessionId;
         List messages = ((MessageListState)messageState.getValue()).messages;
         // The session's pending entries are scanned from the end, so the most recent undelivered
         // entry with a non-blank body wins.
         List pending = PrefsMigrator3.entriesFor(sessionId);

         // newest push that is not delivered yet and has a body
         PushEntry latest = null;
         ListIterator iterator = pending.listIterator(pending.size());
         while (iterator.hasPrevious()) {
            PushEntry entry = (PushEntry)iterator.previous();
            if (!entry.delivered && !StringUtils.isBlank(entry.body)) {
               latest = entry;
               break;
            }
         }

         if (latest != null) {
            String id = latest.id;
            if (id != null) {
               // The push is looked up again by id in the full entry list, and the body, timestamp
               // and marker used below come from that stored entry.
               List all = PrefsMigrator3.entries;
               PushEntry stored = null;
               ListIterator storedIterator = all.listIterator(all.size());
               while (storedIterator.hasPrevious()) {
                  PushEntry entry = (PushEntry)storedIterator.previous();
                  if (Objects2.areEqual(entry.id, id)) {
                     stored = entry;
                     break;
                  }
               }

               if (stored != null) {
                  boolean cronDelivered = false;
                  // If the conversation already holds a user message starting with "[Cron
                  // delivery:", no push header is added.
                  for (Object item : (Iterable)messages) {
                     ChatMessage message = (ChatMessage)item;
                     if (message.getRole() == MessageRole.USER && NumberParser.startsWith(message.getContent(), "[Cron delivery:", false)) {
                        cronDelivered = true;
                        break;
                     }
                  }

                  String body = stored.body;
                  // The header is added only when the user typed something, so blank input is not
                  // turned into a message that carries only the push.
                  if (!cronDelivered && !StringUtils.isBlank(text) && !StringUtils.isBlank(body)) {
                     long timestamp = stored.timestamp;
                     String time = null;
                     if (timestamp > 0L) {
                        // A timestamp of zero or less gives no time; otherwise day, month, hours
                        // and minutes are formatted with German locale conventions.
                        time = new SimpleDateFormat("dd.MM. HH:mm", Locale.GERMANY).format(new Date(timestamp));
                     }

                     if (time == null) {
                        time = "";
                     }

                     String marker = stored.marker;
                     String tag;
                     if (marker != null) {
                        tag = "[" + marker.toUpperCase(Locale.ROOT) + "]";
                     } else {
                        tag = "[no marker]";
                     }

                     // With no time and no marker this yields "[PM push [no marker]]", then a
                     // newline, the body and a blank line before the typed text; a marker "x"
                     // gives the tag "[X]".
                     text = StringExtensions.concat5("[PM push", !StringUtils.isBlank(time) ? " ".concat(time) : "", " ", tag, "]") + "\n" + body + "\n\n" + text;
                  }

                  // The undelivered check and the list replacement run under one lock on
                  // PrefsMigrator3.INSTANCE, so they act as one step against other code that takes
                  // that lock.
                  synchronized (PrefsMigrator3.INSTANCE) {
                     boolean undelivered = false;
                     for (Object item : (Iterable)PrefsMigrator3.entries) {
                        PushEntry entry = (PushEntry)item;
                        if (Objects2.areEqual(entry.id, id) && !entry.delivered) {
                           undelivered = true;
                           break;
                        }
                     }

                     if (undelivered) {
                        Iterable current = (Iterable)PrefsMigrator3.entries;
                        ArrayList updated = new ArrayList(CollectionUtils2.collectionSizeOrDefault(current, 10));
                        for (PushEntry entry : (Iterable<PushEntry>)current) {
                           if (Objects2.areEqual(entry.id, id)) {
                              // Entries with this id are replaced by PushEntry.copy results, and
                              // the whole list is rebuilt and set instead of being changed in
                              // place.
                              entry = PushEntry.copy(entry, null, 0L, 255);
                           }

                           updated.add(entry);
                        }

                        PrefsMigrator3.setEntries(updated);
                     }
                  }
               }
            }
         }

         // The message is sent only when the chat is not busy, and the input is cleared and
         // syncContext updated only when sendMessage returns true, so a refused send keeps the
         // typed text.
         if (!(Boolean)status.busy.getValue() && ChatViewModel.sendMessage(viewModel, text)) {
            SkillOps.clearText(input);
            syncContext.update(true);
         }

         return Unit.INSTANCE;
      } else if (index == 2) {
         CoroutineScope scope = (CoroutineScope)this.first;
         ValueHolder2 headersState = (MutableState)this.second;
         MutableState errorState = (MutableState)this.third;
         MutableState savingState = (MutableState)this.fourth;
         ValueSupplier2 onDone = (ValueSupplier2)this.fifth;
         ActionSink sink = (ActionSink)this.sixth;
         HeaderSet headers;
         // Any failure while parsing, thrown or returned as null, shows the invalid-headers
         // message instead of saving.
         try {
            headers = HeaderParser.parse((List)headersState.getValue());
         } catch (Throwable e) {
            headers = null;
         }

         if (headers == null) {
            errorState.setValue(R.string.custom_headers_invalid);
         } else {
            // The saving flag is set before the coroutine starts, and the coroutine receives the
            // error and saving states so it can update them.
            savingState.setValue(Boolean.TRUE);
            CoroutineBuilders.launch(scope, null, null, new HermesActionCoroutine(onDone, sink, headers, errorState, savingState, null, 8), 3);
         }

         return Unit.INSTANCE;
      } else if (index == 3) {
         Action onRename = (Action)this.sixth;
         ValueSupplier2 onDone = (ValueSupplier2)this.fifth;
         ValueHolder2 nameState = (MutableState)this.first;
         ValueHolder2 descriptionState = (MutableState)this.second;
         ValueHolder2 iconState = (MutableState)this.third;
         ValueHolder2 colorState = (MutableState)this.fourth;
         // Name, description and icon are trimmed and sent as null when blank; the color is sent
         // untrimmed and becomes an empty string only when the state holds null.
         String name = StringUtils.trim((String)nameState.getValue()).toString();
         String newName = StringUtils.isBlank(name) ? null : name;
         String description = StringUtils.trim((String)descriptionState.getValue()).toString();
         String newDescription = StringUtils.isBlank(description) ? null : description;
         String icon = StringUtils.trim((String)iconState.getValue()).toString();
         String newIcon = !StringUtils.isBlank(icon) ? icon : null;
         String value = (String)colorState.getValue();
         String color = value == null ? "" : value;
         onRename.invoke(new RenameBoardBody(newName, newDescription, newIcon, color));
         // onDone runs right after onRename in the same call, without waiting for any result.
         onDone.invoke();
         return Unit.INSTANCE;
      } else if (index == 4) {
         CoroutineScope scope = (CoroutineScope)this.first;
         ValueHolder2 inputState = (MutableState)this.second;
         MutableState loadingState = (MutableState)this.third;
         ThreeArgFunction request = (ThreeArgFunction)this.fourth;
         MutableState resultState = (MutableState)this.sixth;
         MutableState errorState = (MutableState)this.fifth;
         // Nothing starts for blank input or while loading; setting loading to true before launch
         // turns a repeated click into a no-op until that flag is cleared.
         if (!StringUtils.isBlank((String)inputState.getValue()) && !(Boolean)loadingState.getValue()) {
            loadingState.setValue(Boolean.TRUE);
            CoroutineBuilders.launch(scope, null, null, new HermesActionCoroutine(request, inputState, resultState, errorState, loadingState, null, 11), 3);
         }

         return Unit.INSTANCE;
      } else if (index == 5) {
         KanbanColumn column = (KanbanColumn)this.first;
         KanbanBoardViewModel viewModel = (KanbanBoardViewModel)this.second;
         MutableState confirmState = (MutableState)this.third;
         MutableState selectionState = (MutableState)this.fourth;
         MutableState selectionModeState = (MutableState)this.sixth;
         MutableState menuState = (MutableState)this.fifth;
         // A column whose name matches "done" by NumberParser.equalsIgnoreCase asks for
         // confirmation instead of moving the selected tasks at once.
         if (NumberParser.equalsIgnoreCase(column.getName(), "done")) {
            confirmState.setValue(Boolean.TRUE);
         } else {
            // The selected task set is copied to a list and moved to the column by name; the
            // StateCallback is handed the selection and selection-mode states.
            viewModel.moveTasks(CollectionUtils.toList((Iterable)(Set)selectionState.getValue()), column.getName(), null, new StateCallback(selectionState, selectionModeState, 8));
         }

         // The menu closes in both cases.
         menuState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      } else if (index == 6) {
         KanbanBoardViewModel viewModel = (KanbanBoardViewModel)this.first;
         ValueHolder2 titleState = (MutableState)this.second;
         ValueHolder2 bodyState = (MutableState)this.third;
         ValueHolder2 assigneeState = (MutableState)this.fourth;
         ValueHolder2 columnState = (MutableState)this.sixth;
         MutableState dialogState = (MutableState)this.fifth;
         // A blank title does nothing and leaves the dialog open; otherwise the texts are trimmed,
         // a blank body or assignee becomes null, and the column is passed as stored.
         if (!StringUtils.isBlank((String)titleState.getValue())) {
            String title = StringUtils.trim((String)titleState.getValue()).toString();
            String bodyText = StringUtils.trim((String)bodyState.getValue()).toString();
            String body = StringUtils.isBlank(bodyText) ? null : bodyText;
            String assigneeText = StringUtils.trim((String)assigneeState.getValue()).toString();
            String assignee = StringUtils.isBlank(assigneeText) ? null : assigneeText;
            String column = (String)columnState.getValue();
            // The task is created in the view model's own scope, so the work is not tied to the
            // dialog closed on the next line.
            CoroutineBuilders.launch(CoroutineScopeFactory.viewModelScope(viewModel), null, null, new HermesActionCoroutine(viewModel, title, body, assignee, column, null, 16), 3);
            dialogState.setValue(Boolean.FALSE);
         }

         return Unit.INSTANCE;
      } else if (index == 7) {
         Action onSave = (Action)this.sixth;
         ValueHolder2 argsState = (MutableState)this.first;
         ValueHolder2 nameState = (MutableState)this.second;
         ValueHolder2 transportState = (MutableState)this.third;
         ValueHolder2 urlState = (MutableState)this.fourth;
         ValueHolder2 commandState = (MutableState)this.fifth;
         ArrayList args;
         // Arguments are split on commas and trimmed but empty pieces are kept, so "-y, pkg,"
         // gives "-y", "pkg" and ""; blank input gives null.
         if (!StringUtils.isBlank((String)argsState.getValue())) {
            Iterable parts = (Iterable)StringUtils.split((String)argsState.getValue(), new String[]{","}, 6);
            args = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>)parts) {
               args.add(StringUtils.trim(part).toString());
            }
         } else {
            args = null;
         }

         // Only the chosen transport's fields are filled: "sse" keeps the URL, "stdio" keeps
         // command and arguments, and any other transport sends all three as null.
         onSave.invoke(new McpServerConfigInput((String)nameState.getValue(), (String)transportState.getValue(),
               Objects2.areEqual((String)transportState.getValue(), "sse") ? (String)urlState.getValue() : null,
               Objects2.areEqual((String)transportState.getValue(), "stdio") ? (String)commandState.getValue() : null,
               Objects2.areEqual((String)transportState.getValue(), "stdio") ? args : null));
         return Unit.INSTANCE;
      } else if (index == 8) {
         Action onSave = (Action)this.sixth;
         ItemDraft draft = (ItemDraft)this.first;
         ValueHolder2 nameState = (MutableState)this.second;
         ValueHolder2 scheduleState = (MutableState)this.third;
         ValueHolder2 promptState = (MutableState)this.fourth;
         ValueHolder2 deliverState = (MutableState)this.fifth;
         String name = (String)nameState.getValue();
         String schedule = (String)scheduleState.getValue();
         String prompt = (String)promptState.getValue();
         String deliver = (String)deliverState.getValue();
         String id = draft.id;
         // Keeps the draft's id and takes the other four values from the edit states; the
         // ItemDraft constructor takes deliver before prompt.
         onSave.invoke(new ItemDraft(id, name, schedule, deliver, prompt));
         return Unit.INSTANCE;
      } else {
         // Any index other than 0 to 8 updates a saveable holder with the current registry, key,
         // saver, value and inputs.
         SaveableHolder holder = (SaveableHolder)this.first;
         ValueSaver saver = (ValueSaver)this.second;
         StateRegistry registry = (StateRegistry)this.third;
         String key = (String)this.fourth;
         Object value = this.sixth;
         Object[] inputs = (Object[])this.fifth;
         boolean changed = false;
         if (holder.registry != registry) {
            holder.registry = registry;
            changed = true;
         }

         if (!Objects2.areEqual(holder.key, key)) {
            holder.key = key;
            changed = true;
         }

         // Saver, value and inputs are replaced on every call, but only a registry or key change
         // counts as a change.
         holder.saver = saver;
         holder.value = value;
         holder.inputs = inputs;
         RegistryEntry entry = holder.entry;
         // re-register under the new registry or key
         if (entry != null && changed) {
            ((RegistryEntryImpl)entry).unregister();
            holder.entry = null;
            // The old entry is cleared before register runs; a holder with no entry is not
            // registered here.
            holder.register();
         }

         return Unit.INSTANCE;
      }
   }
}
