/*
 * Runs one of eighteen actions, chosen by selector, on the bound receiver, which is usually a view
 * model. Many cases replace the state in a uiState flow: they read it, build a copy and retry
 * compareAndSet until no other writer changed it in between. The others delegate to a receiver
 * method or launch coroutines in the view model's scope. Case 0 shuts down a database dispatcher
 * and case 4 validates and saves settings.
 */
package unnamed;

public final class StateMachineStep extends BoundFunctionReference implements NoArgFunction {
  public final int selector;

  /**
   * The first seven arguments go to BoundFunctionReference; the last is the selector that invoke
   * switches on.
   */
  public StateMachineStep(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
    super(i, obj, cls, str, str2, i2, i3);
    this.selector = i4;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      // Case 0 shuts down a DbDispatcher in this order: cancel its coroutine scope, stop
      // observing, then close the connection pool.
      case 0:
        DbDispatcher dbDispatcher = (DbDispatcher) this.receiver;
        CoroutineContextHolder coroutineContextHolder = dbDispatcher.coroutineScope;
        // coroutineScope and connectionManager must both be set; a null one is reported by name
        // through throwUninitialized, and the throw null after it ends the branch.
        if (coroutineContextHolder == null) {
          Objects2.throwUninitialized("coroutineScope");
          throw null;
        }
        ChainCleaner.cancelScope(coroutineContextHolder, null);
        dbDispatcher.stopObserving();
        DbConnections connectionManager = dbDispatcher.connectionManager;
        if (connectionManager != null) {
          try {
            connectionManager.pool.close();
          } catch (Throwable e) {
            // A failure while closing the pool propagates unchanged, after the scope has already
            // been cancelled.
            throw sneakyThrow(e);
          }
          return UnitValue.INSTANCE;
        }
        Objects2.throwUninitialized("connectionManager");
        throw null;
      // Case 1 starts a session only when the state has a session id, is connected, is neither
      // starting nor closing, and has autoStart set; otherwise it returns without changing
      // anything.
      case 1:
        ScopeResult viewModel = (ScopeResult) this.receiver;
        AtomicStateFlow mutableStateFlow = viewModel.uiState;
        SessionState sessionState = (SessionState) mutableStateFlow.getValue();
        Integer num = sessionState.sessionId;
        if (num != null) {
          int intValue = num.intValue();
          if (sessionState.isConnected() && !sessionState.isStarting && !sessionState.isClosing && sessionState.autoStart) {
            // The generation is read once, before the state is updated, and is handed to the start
            // block.
            long searchGeneration = viewModel.generation;
            Object clientResult;
            try {
              // A failure to obtain the API client is caught and turns into a null client, so the
              // start block still launches.
              clientResult = AppContainer.getApiClient();
            } catch (Throwable e) {
              clientResult = new Failure2(e);
            }
            ApiClient apiClient = (ApiClient) (clientResult instanceof Failure2 ? null : clientResult);
            // Each pass rereads the current value and writes a copy of that value, so an update
            // made by another thread in between is never overwritten with a stale copy.
            while (true) {
              Object value2 = mutableStateFlow.getValue();
              if (mutableStateFlow.compareAndSet(value2, SessionState.copy((SessionState) value2, null, false, false, null, 0, false, null, null, null, false, null, false, null, null, null, null, false, false, 0, false, false, false, null, null, false, null, false, null, null, true, false, null, null, false, false, null, false, null, false, null, null, null, -536870913, 1022))) {
                break;
              }
            }
            // The job is kept in sessionJob; SessionStartBlock receives the state read before the
            // loop, not the copy just stored.
            viewModel.sessionJob = CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, new SessionStartBlock(viewModel, sessionState, searchGeneration, apiClient, intValue, null, 2), 3);
          }
        }
        return UnitValue.INSTANCE;
      // Case 2 starts the stream only when the holder's state is not already a ReadyState.
      case 2:
        AppContextHolder appContextHolder = (AppContextHolder) this.receiver;
        if (!(appContextHolder.state.getValue() instanceof ReadyState)) {
          ServerConfig serverConfig = appContextHolder.config;
          String str = appContextHolder.key;
          IoDispatchers contextProvider = appContextHolder.dispatchers;
          // These getClass calls throw NullPointerException for a null config, key or dispatcher
          // before start is reached.
          serverConfig.getClass();
          str.getClass();
          contextProvider.getClass();
          StreamLauncher.start(serverConfig, str, contextProvider, 8);
        }
        return UnitValue.INSTANCE;
      // Cases 3, 8, 11, 13 and 14 each delegate to a single receiver method; 13 and 14 both call
      // closeDialog.
      case 3:
        AppContextHolder appContextHolder2 = (AppContextHolder) this.receiver;
        appContextHolder2.refresh();
        return UnitValue.INSTANCE;
      // Case 4 saves settings; with a blank token it only writes an error message into the state,
      // and nothing is stored.
      case 4:
        ScopeResultB viewModel2 = (ScopeResultB) this.receiver;
        AtomicStateFlow mutableStateFlow2 = viewModel2.uiState;
        String str2 = ((SettingsState) mutableStateFlow2.getValue()).token;
        if (TextChecks.isBlank(str2)) {
          while (true) {
            Object value = mutableStateFlow2.getValue();
            if (mutableStateFlow2.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, false, false, null, false, null, false, "❌ Token is required", false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -513, 31))) {
              break;
            }
          }
        } else {
          SettingsState settingsState = (SettingsState) mutableStateFlow2.getValue();
          Object parsedBase;
          try {
            // Parsing the server URL may throw; any failure is caught and leaves no base, which is
            // the same result as a null base.
            parsedBase = UrlParser.parse(settingsState.serverUrl).url.base;
          } catch (Throwable e) {
            parsedBase = new Failure2(e);
          }
          if (parsedBase instanceof Failure2) {
            parsedBase = null;
          }
          String str3 = (String) parsedBase;
          if (str3 == null) {
            // Without a parsed base, this fixed default URL is used.
            str3 = "https://127.0.0.1:9119/";
          }
          AppContainer appContainer2 = AppContainer.instance;
          // The base URL and token go to the shared container first; then each setting is written
          // to the settings store as a separate update.
          appContainer2.setBaseUrl(str3);
          appContainer2.setToken(settingsState.token);
          AppContainer.settingsStore().update(new BooleanTask(settingsState.autoConnect, 9));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.keepScreenOn, 2));
          AppContainer.settingsStore().update(new TaskRunnable(settingsState.themeMode, 12));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.showToolCalls, 6));
          AppContainer.settingsStore().update(new TaskRunnable(settingsState.textSize, 11));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.showThinking, 7));
          AppContainer.settingsStore().update(new IntTask(settingsState.historyLimit, 2));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.compactMode, 8));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.renderMarkdown, 10));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.autoScroll, 1));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.showTimestamps, 3));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.confirmCommands, 4));
          AppContainer.settingsStore().update(new BooleanTask(settingsState.verboseLogging, 0));
          // Once everything is saved, the sync service restarts and a sync block runs on the view
          // model's ioContext.
          SyncService.INSTANCE.restart();
          CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel2), viewModel2.ioContext, null, new SettingsSyncBlock(viewModel2, null, 1), 2);
          while (true) {
            Object value2 = mutableStateFlow2.getValue();
            // The state is updated only after the writes above, and a second sync block follows
            // with no explicit context.
            if (mutableStateFlow2.compareAndSet(value2, SettingsState.copy((SettingsState) value2, null, null, null, false, false, null, false, null, true, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -769, 31))) {
              break;
            }
          }
          CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel2), null, null, new SettingsSyncBlock(viewModel2, null, 2), 3);
        }
        return UnitValue.INSTANCE;
      // Cases 5, 6, 7, 9, 12, 15, 16 and the default do nothing but replace uiState with a copy,
      // using the same retry loop.
      case 5:
        ScopeResultC viewModel3 = (ScopeResultC) this.receiver;
        AtomicStateFlow mutableStateFlow3 = viewModel3.uiState;
        while (true) {
          Object value3 = mutableStateFlow3.getValue();
          if (mutableStateFlow3.compareAndSet(value3, VaultState.copy((VaultState) value3, null, null, false, false, null, null, null, 63))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      case 6:
        AtomicStateFlow mutableStateFlow4 = ((SkillsViewModel) this.receiver).uiState;
        while (true) {
          Object value4 = mutableStateFlow4.getValue();
          // Unlike the SkillsState copies in cases 7 and 9, this one passes an empty string and
          // Priority.DEFAULT explicitly.
          if (mutableStateFlow4.compareAndSet(value4, SkillsState.copy((SkillsState) value4, false, null, null, null, false, null, null, false, false, null, "", Priority.DEFAULT, false, null, null, null, false, null, null, null, false, null, null, null, false, null, false, null, false, null, null, -11265, 3))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      case 7:
        AtomicStateFlow mutableStateFlow5 = ((SkillsViewModel) this.receiver).uiState;
        while (true) {
          Object value5 = mutableStateFlow5.getValue();
          if (mutableStateFlow5.compareAndSet(value5, SkillsState.copy((SkillsState) value5, false, null, null, null, false, null, null, false, false, null, null, null, false, null, null, null, false, null, null, null, false, null, null, null, false, null, false, null, false, null, null, -3932161, 3))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      case 8:
        ((SkillsViewModel) this.receiver).reload();
        return UnitValue.INSTANCE;
      case 9:
        AtomicStateFlow mutableStateFlow6 = ((SkillsViewModel) this.receiver).uiState;
        while (true) {
          Object value6 = mutableStateFlow6.getValue();
          if (mutableStateFlow6.compareAndSet(value6, SkillsState.copy((SkillsState) value6, false, null, null, null, false, null, null, false, false, null, null, null, false, null, null, null, false, null, null, null, false, null, null, null, false, null, false, null, false, null, null, -9, 3))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      // Case 10 runs a command. A blank command only writes an error message. Otherwise the state
      // gets a copy with one flag set to true, and then CommandRunBlock launches with the state
      // read at the start.
      case 10:
        SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
        AtomicStateFlow mutableStateFlow7 = searchViewModel.uiState;
        SearchState searchState = (SearchState) mutableStateFlow7.getValue();
        String str4 = searchState.command;
        if (TextChecks.isBlank(str4)) {
          while (true) {
            Object value7 = mutableStateFlow7.getValue();
            if (mutableStateFlow7.compareAndSet(value7, SearchState.copy((SearchState) value7, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "Command is required", null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, false, false, false, -131073, 31))) {
              break;
            }
          }
        } else {
          while (true) {
            Object value8 = mutableStateFlow7.getValue();
            if (mutableStateFlow7.compareAndSet(value8, SearchState.copy((SearchState) value8, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, false, true, null, false, null, false, false, false, false, false, -268435457, 31))) {
              break;
            }
          }
          CoroutineBuilders.launch(CoroutineScopes.scopeOf(searchViewModel), null, null, new CommandRunBlock(searchState, searchViewModel, null, 1), 3);
        }
        return UnitValue.INSTANCE;
      case 11:
        ((SearchViewModel) this.receiver).stopCommand();
        return UnitValue.INSTANCE;
      case 12:
        AtomicStateFlow mutableStateFlow8 = ((SearchViewModel) this.receiver).uiState;
        while (true) {
          Object value9 = mutableStateFlow8.getValue();
          // This copy uses the same trailing ints as case 10's blank-command copy, but passes null
          // where that one passes the error message.
          if (mutableStateFlow8.compareAndSet(value9, SearchState.copy((SearchState) value9, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, false, false, false, -131073, 31))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      case 13:
        ((SearchViewModel) this.receiver).closeDialog();
        return UnitValue.INSTANCE;
      case 14:
        ((SearchViewModel) this.receiver).closeDialog();
        return UnitValue.INSTANCE;
      case 15:
        AtomicStateFlow mutableStateFlow9 = ((EnvVarViewModel) this.receiver).uiState;
        while (true) {
          Object value10 = mutableStateFlow9.getValue();
          if (mutableStateFlow9.compareAndSet(value10, EnvVarUiState.copy((EnvVarUiState) value10, false, null, null, null, null, null, null, null, null, null, 1015))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      case 16:
        AtomicStateFlow mutableStateFlow10 = ((ConfirmViewModel) this.receiver).uiState;
        while (true) {
          Object value11 = mutableStateFlow10.getValue();
          if (mutableStateFlow10.compareAndSet(value11, ConfirmState.copy((ConfirmState) value11, false, null, null, null, 7))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
      // The default covers every other selector value, including negative ones.
      default:
        AtomicStateFlow mutableStateFlow11 = ((UpdateViewModel) this.receiver).uiState;
        while (true) {
          Object value12 = mutableStateFlow11.getValue();
          if (mutableStateFlow11.compareAndSet(value12, UpdateState.copy((UpdateState) value12, false, false, false, null, null, null, null, false, null, null, null, null, null, null, null, false, null, 131007))) {
            break;
          }
        }
        return UnitValue.INSTANCE;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
