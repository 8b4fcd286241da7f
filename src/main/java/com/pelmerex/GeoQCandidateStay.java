package com.pelmerex;

/**
 * A stay that may become a relevant place; kept by the local database in the candidates file.
 */
public class GeoQCandidateStay {
}
