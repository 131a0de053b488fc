/*
 * Top-down merge sort that uses one scratch array of the input's length for all merges.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.services.MeComparator;

/**
 * Sorting of object arrays by a {@link MeComparator}. The sort is stable:
 * equal elements keep their order.
 */
final class MeArrays {

    private MeArrays() {
    }

    static void sort(Object[] a, MeComparator c) {
        // Arrays of length 0 or 1 are returned without allocating.
        if (a.length < 2) {
            return;
        }
        Object[] tmp = new Object[a.length];
        mergeSort(a, tmp, 0, a.length, c);
    }

    private static void mergeSort(Object[] a, Object[] tmp, int from, int to, MeComparator c) {
        if (to - from < 2) {
            return;
        }
        // The unsigned shift keeps the midpoint correct even if from + to overflows int.
        int mid = (from + to) >>> 1;
        mergeSort(a, tmp, from, mid, c);
        mergeSort(a, tmp, mid, to, c);
        int i = from, j = mid, k = from;
        while (i < mid && j < to) {
            // The right element is taken only when strictly smaller, so of two equal elements the
            // left one comes first.
            tmp[k++] = (c.compare(a[j], a[i]) < 0) ? a[j++] : a[i++];
        }
        while (i < mid) {
            tmp[k++] = a[i++];
        }
        while (j < to) {
            tmp[k++] = a[j++];
        }
        // Copies the merged range back into the same range of the input.
        System.arraycopy(tmp, from, a, from, to - from);
    }
}
