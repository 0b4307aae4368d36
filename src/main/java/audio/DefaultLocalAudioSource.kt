package audio

/** The LocalAudioSource DataModule provides. */
class DefaultLocalAudioSource : LocalAudioSource
