package unnamed;

public final class ReadOnlyStateFlow implements n36, i52, jc2 {
  private final qx2 job;

  public final p36 state;

  public ReadOnlyStateFlow(p36 state, ChatTurnJob job) {
    this.state = state;
    this.job = job;
  }

  // Collection is delegated to the backing state flow and never completes normally.
  @Override
  public final Object a(Object collector, Object continuation) {
    this.state.a(collector, continuation);
    return da1.COROUTINE_SUSPENDED;
  }

  // A state flow stays as it is when fused with a small or default buffer that drops the oldest values.
  @Override
  public final i52 b(CoroutineScope2 t, int i, f80 overflow) {
    // Any other capacity, such as -1 or 64, or any other overflow strategy, is handed to tw2.j0 to
    // build a separate flow.
    if (!(i >= 0 && i < 2) && i != -2 || overflow != f80.DROP_OLDEST) {
      return tw2.j0(this, t, i, overflow);
    }
    return this;
  }

  @Override
  public final Object getValue() {
    return this.state.getValue();
  }
}
