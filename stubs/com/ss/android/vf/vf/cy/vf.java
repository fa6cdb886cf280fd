// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the request parameters (name, id, version) given to the library, with their builder; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.cy;

public class vf {
    public static class vf_2 {
        public vf_2 s(String value) { return this; }
        public vf_2 vf(String value) { return this; }
        public vf_2 m(Object value) { return this; }
        public vf_2 qv(String value) { return this; }
        public com.ss.android.vf.vf.cy.vf vf() { return new com.ss.android.vf.vf.cy.vf(); }
    }
}
