package audio

/** The on-device source of audio that AudioRepository reads; DataModule provides it. */
interface LocalAudioSource
