/*
 * Packs a signed group id and a signed child id, each 28 bits wide, into one long; packGroup puts
 * all ones in the child field.
 */
package app.recycler;

import androidx.annotation.IntRange;

public class PackedIds {
    // Group ID goes into the upper 28-bit field, child ID into the lower 28 bits.
    public static long pack(
            @IntRange(
                    from = -134217728,
                    to = 134217727
            )
            long groupId,
            @IntRange(
                    from = -134217728,
                    to = 134217727
            )
            long childId
    ) {
        // Out-of-range ids throw instead of being truncated, because the masks below would
        // otherwise silently drop their high bits.
        if (
                groupId < -134217728 ||
                groupId > 134217727
        ) {
            throw new IllegalArgumentException("Group ID value is out of range. (groupId = " + groupId + ")");
        }
        if (
                childId < -134217728 ||
                childId > 134217727
        ) {
            throw new IllegalArgumentException("Child ID value is out of range. (childId = " + childId + ")");
        }

        // Masking keeps the two's-complement bits, so negative ids survive. For groupId 1 and
        // childId -1, this gives 0x10000000 | 0xFFFFFFF = 0x1FFFFFFF, and bits 56 to 63 stay zero.
        return ((groupId << 28) & 0xfffffff0000000L) | ((childId << 0) & 268435455L);
    }

    public static long packGroup(
            @IntRange(
                    from = -134217728,
                    to = 134217727
            )
            long groupId
    ) {
        if (
                groupId < -134217728 ||
                groupId > 134217727
        ) {
            throw new IllegalArgumentException("Group ID value is out of range. (groupId = " + groupId + ")");
        }

        // An all-ones child field makes the result equal to pack(groupId, -1).
        return ((groupId << 28) & 0xfffffff0000000L) | ((268435455L) & 268435455L);
    }
}
