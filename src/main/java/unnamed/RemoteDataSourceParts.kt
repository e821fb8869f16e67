package unnamed

/*
 * The request and call types that RemoteDataSource's calls take (a call object stands where a
 * continuation would, as the last argument), and its companion. Nothing implements the interface.
 */

class DetailsRequest

class PageRequest

class ProfileCall

class DeleteItemCall

class SendPayloadCall

class SubmitBatchCall

class UpdateItemCall

class UpdateSettingsCall

class UpdateStatusCall

object RemoteDataSourceCompanion
