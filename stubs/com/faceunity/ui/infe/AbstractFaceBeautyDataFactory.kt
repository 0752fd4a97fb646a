// Stand-in for FaceUnity's UI kit: the base of the data source a beauty panel is bound to.
package com.faceunity.ui.infe

abstract class AbstractFaceBeautyDataFactory
