package unnamed

/** The vault page's view model (TransformDispatcher 18 makes it): the vault's import and restore, under the name StateMachineStep 5 reads. */
class ScopeResultC : VaultRestoreViewModel()
