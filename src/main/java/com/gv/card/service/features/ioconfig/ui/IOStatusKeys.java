/*
 * Bundles arrays of Keys for I/O status, names, formats, detail and format-mismatch status, enable
 * flags and optional physical addresses so they can be handed around as one object. The core
 * arrays come from the constructor. Metadata key arrays (AFD, WSS, V-chip, CGMS and several
 * presence keys) are attached later through setMetadataKeys, which also sets containsMetadataKeys.
 * All arrays are stored and returned by reference, and any group never supplied reads back as
 * null.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;

public class IOStatusKeys {
    /**
     * Each field holds the caller's array itself, not a copy.
     */
    private Key[] statusKey;
    private Key[] nameKey;
    private Key[] formatKey;
    private Key[] ioDetailStatusKey;
    private Key[] ioFormatStatusKey;
    private Key[] ioFormatMismatchStatusKeys;
    private Key[] afdKey;
    private Key[] afdPresenceKey;
    private Key[] wssKey;
    private Key[] wssPresenceKey;
    private Key[] vChipKey;
    private Key[] vChipPresenceKey;
    private Key[] cgmsKey;
    private Key[] cgmsPresenceKey;
    private Key[] tcPresenceKey;
    private Key[] ccPresenceKey;
    private Key[] ttPresenceKey;
    private Key[] xdsPresenceKey;
    /**
     * Stays false until setMetadataKeys is called. After that it stays true, since nothing resets
     * it.
     */
    private boolean containsMetadataKeys;
    private Key[] ioEnableKeys;
    private Key[] physicalAddressKeys;

    public IOStatusKeys(Key[] statusKey, Key[] nameKey,
            Key[] formatKey, Key[] ioDetailStatusKey,
            Key[] ioFormatStatusKey, Key[] ioFormatMismatchStatusKeys,
            Key[] ioEnableKeys) {
        // Passes null for the physical address keys, so containsPhysicalAddressKeys returns false
        // for objects built this way.
        this(statusKey, nameKey, formatKey, ioDetailStatusKey, ioFormatStatusKey, ioFormatMismatchStatusKeys, ioEnableKeys, null);
    }

    public IOStatusKeys(Key[] statusKey, Key[] nameKey,
            Key[] formatKey, Key[] ioDetailStatusKey,
            Key[] ioFormatStatusKey, Key[] ioFormatMismatchStatusKeys,
            Key[] ioEnableKeys, Key[] ioPhysicalAddressKeys) {
        super();
        this.statusKey = statusKey;
        this.nameKey = nameKey;
        this.formatKey = formatKey;
        this.ioDetailStatusKey = ioDetailStatusKey;
        this.ioFormatStatusKey = ioFormatStatusKey;
        this.ioFormatMismatchStatusKeys = ioFormatMismatchStatusKeys;
        this.ioEnableKeys = ioEnableKeys;
        this.physicalAddressKeys = ioPhysicalAddressKeys;
    }

    /**
     * Each call replaces all twelve metadata arrays, so a later call with nulls clears any earlier
     * values.
     */
    public void setMetadataKeys(Key[] afdKey,
            Key[] afdPresenceKey, Key[] wssKey, Key[] wssPresenceKey,
            Key[] vChipKey, Key[] vChipPresenceKey, Key[] cgmsKey,
            Key[] cgmsPresenceKey, Key[] tcPresenceKey,
            Key[] ccPresenceKey, Key[] ttPresenceKey, Key[] xdsPresenceKey) {
        // Set before the assignments and regardless of the arguments, so the flag is true even
        // when every array passed in is null.
        containsMetadataKeys = true;
        this.afdKey = afdKey;
        this.afdPresenceKey = afdPresenceKey;

        this.wssKey = wssKey;
        this.wssPresenceKey = wssPresenceKey;

        this.vChipKey = vChipKey;
        this.vChipPresenceKey = vChipPresenceKey;

        this.cgmsKey = cgmsKey;
        this.cgmsPresenceKey = cgmsPresenceKey;

        // Timecode, CC, teletext and XDS carry only presence keys; no value arrays exist for them.
        this.tcPresenceKey = tcPresenceKey;
        this.ccPresenceKey = ccPresenceKey;
        this.ttPresenceKey = ttPresenceKey;
        this.xdsPresenceKey = xdsPresenceKey;
    }

    /**
     * Like every getter here, it returns the stored array, so writing to its elements changes what
     * all other holders of this object see.
     */
    public Key[] getStatusKey() {
        return statusKey;
    }

    public Key[] getNameKey() {
        return nameKey;
    }

    public Key[] getFormatKey() {
        return formatKey;
    }

    public Key[] getDetailStatusKey() {
        return ioDetailStatusKey;
    }

    public Key[] getFormatStatusKey() {
        return ioFormatStatusKey;
    }

    /**
     * Each metadata getter returns null until setMetadataKeys has supplied that array.
     */
    public Key[] getAfdKey() {
        return afdKey;
    }

    public Key[] getAfdPresenceKey() {
        return afdPresenceKey;
    }

    public Key[] getWssKey() {
        return wssKey;
    }

    public Key[] getWssPresenceKey() {
        return wssPresenceKey;
    }

    public Key[] getvChipKey() {
        return vChipKey;
    }

    public Key[] getvChipPresenceKey() {
        return vChipPresenceKey;
    }

    public Key[] getCgmsKey() {
        return cgmsKey;
    }

    public Key[] getCgmsPresenceKey() {
        return cgmsPresenceKey;
    }

    public Key[] getTcPresenceKey() {
        return tcPresenceKey;
    }

    public Key[] getCcPresenceKey() {
        return ccPresenceKey;
    }

    public Key[] getTtPresenceKey() {
        return ttPresenceKey;
    }

    public Key[] getXdsPresenceKey() {
        return xdsPresenceKey;
    }

    /**
     * Reports only whether setMetadataKeys was called, not whether any metadata array is non-null.
     */
    public boolean containsMetadataKeys() {
        return containsMetadataKeys;
    }

    public Key[] getIoFormatMismatchStatusKeys() {
        return ioFormatMismatchStatusKeys;
    }

    public Key[] getIoEnableKeys() {
        return ioEnableKeys;
    }

    public Key[] getPhysicalAddressKeys() { 
        return physicalAddressKeys;  
    }
    
    /**
     * A null or empty array both count as absent, while getPhysicalAddressKeys returns whichever
     * of the two is stored.
     */
    public boolean containsPhysicalAddressKeys() {
        return physicalAddressKeys != null && physicalAddressKeys.length > 0;  
    }
}
