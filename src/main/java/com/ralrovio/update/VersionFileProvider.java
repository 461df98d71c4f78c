package com.ralrovio.update;

import androidx.core.content.FileProvider;

/**
 * 版本更新
 **/
public class VersionFileProvider extends FileProvider {
}
